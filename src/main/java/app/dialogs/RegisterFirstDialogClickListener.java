package app.dialogs;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.brametra.android.web.R;
import ru.brametra.android.web.ui.dialog.RegisterFirstDialog;

/**
 * The action code picks between navigating to loginFragment (0) and calling dismiss() (any other value).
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
        switch (action) {
            // Unlike the default branch, this one does not call dismiss() itself.
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Open the login screen.
                NavHostFragment.findNavController(dialog).navigate(R.id.loginFragment, null);
                return;
            }
            // Every action except 0 only calls dismiss().
            default: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
            }
        }

    }
}
