/*
 * Holds typed references to the buttons, image and root layout of the first registration dialog,
 * with each button and the root also stored under a second field name. It also inflates that
 * dialog through DataBindingUtil.
 */
package app.binding2;

import ru.brametra.android.web.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class RegisterBaseBinding extends y0.h_2 {

    public final Button loginButton;
    public final ConstraintLayout rootLayout;
    public final Button registrationButton;
    public final ImageView signUpImage;
    /** The dialog's names: action = login, secondary = registration, close = the close image. */
    public final Button actionButton;
    public final Button secondaryButton;
    public final View closeButton;
    /** rootLayout under the name the mapper uses */
    public final ConstraintLayout container;

    public RegisterBaseBinding(View view, Button loginButton, Button registrationButton, ImageView imageView, ConstraintLayout loginLayout) {
        super(0, view, null);
        this.rootLayout = loginLayout;
        this.container = loginLayout;
        this.signUpImage = imageView;
        this.loginButton = loginButton;
        this.registrationButton = registrationButton;
        this.actionButton = loginButton;
        this.secondaryButton = registrationButton;
        // The close view is not a constructor argument; it is looked up by id inside the root view
        // and is null if the root holds no view with that id.
        this.closeButton = view.findViewById(R.id.close);
    }

    public static RegisterBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type, so the dialog_register_first layout must map to
        // a binding that extends this class.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_register_first, root, attachToRoot);
    }
}
