package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.brametra.android.web.R;
import ru.brametra.android.web.ui.dialog.RegisterFirstDialog;

/**
 * The action code picks between navigating to loginFragment (0) and calling X() (any other value).
 */
public final class RegisterFirstDialogClickListener implements View.OnClickListener {


    public final int action;
    public final RegisterFirstDialog dialog;

    public RegisterFirstDialogClickListener(RegisterFirstDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        com.google.android.material.bottomsheet.c_2 dialog = this.dialog;
        switch (action) {
            // Unlike the default branch, this one does not call X() itself.
            case 0: {
                int flag = RegisterFirstDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Open the login screen.
                u7.b_2.C(dialog).i(R.id.loginFragment, null);
                return;
            }
            // Every action except 0 only calls X().
            default: {
                int flag = RegisterFirstDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.X();
            }
        }

    }
}
