/*
 * Holds the disabled-permissions dialog's six views as final fields for a generated subclass,
 * which passes them in after the root view. inflate is the entry point that creates that subclass
 * through data binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import ru.brametra.android.web.R;

/** Views of dialog_disabled_permissions. */
public abstract class DialogBindingBase extends y0.h_2 {
    public final Button acceptButton;
    public final Button actionButton;
    public final ImageView closeButton;
    public final TextView messageText;
    public final TextView titleText;
    public final ConstraintLayout dialogLayout;

    public DialogBindingBase(View view, Button acceptButton, Button actionButton, ImageView closeButton, TextView messageText,
            TextView titleText, ConstraintLayout dialogLayout) {
        super(0, view, null);
        this.acceptButton = acceptButton;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.dialogLayout = dialogLayout;
    }

    public static DialogBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding mapped to this layout, and the result is cast to
        // DialogBindingBase, so another binding type for the layout fails with ClassCastException;
        // attachToRoot true adds the inflated view to root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_disabled_permissions, root, attachToRoot);
    }
}
