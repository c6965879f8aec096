package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.brametra.android.web.ui.dialog.DisabledPermissionsDialog;

/**
 * One class serves several views: the action code fixed at construction selects the switch branch.
 */
public final class DisabledPermissionsClickListener implements View.OnClickListener {


    public final int action;
    public final DisabledPermissionsDialog dialog;

    public DisabledPermissionsClickListener(DisabledPermissionsDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }


    @Override
    public final void onClick(View view) {
        int action = this.action;
        com.google.android.material.bottomsheet.c_2 dialog = this.dialog;
        // Every action dismisses the dialog.
        switch (action) {
            case 0: {
                String tag = DisabledPermissionsDialog.TAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.X();
                return;
            }
            // Any action other than 0 lands here and runs the same steps as case 0.
            default: {
                String tag = DisabledPermissionsDialog.TAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.X();
            }
        }
    }
}
