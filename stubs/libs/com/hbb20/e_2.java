// Stands for ccp's CountryCodePicker.DialogEventsListener (R8-renamed CountryCodePicker$e): a is onCcpDialogOpen,
// b onCcpDialogDismiss, c onCcpDialogCancel (the renamed two take no argument).
package com.hbb20;

import android.app.Dialog;
import android.content.DialogInterface;

public interface e_2 extends CountryCodePicker.DialogEventsListener {
    void a(Dialog dialog);

    void b();

    void c();

    @Override
    default void onCcpDialogOpen(Dialog dialog) {
        a(dialog);
    }

    @Override
    default void onCcpDialogDismiss(DialogInterface dialogInterface) {
        b();
    }

    @Override
    default void onCcpDialogCancel(DialogInterface dialogInterface) {
        c();
    }
}
