/*
 * Holds typed references to the views of the fragment_register layout and the AuthViewModel they
 * display, as the abstract side of AuthFormBindingImpl. Callers obtain an instance through
 * inflate, then hand a model to setViewModel. The subclass stores that model in mViewModel, and
 * getViewModel reads it back. The view fields are final and set once in the constructor. The model
 * field is public and mutable, and it stays null until a model is set.
 */
package app.binding2;

import ru.brametra.android.web.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import databinding.BindingMapper;
import app.registration.AuthViewModel;

public abstract class AuthFormBinding extends BindingMapper {

    /**
     * Null until setViewModel runs. AuthFormBindingImpl's listeners and handleClick read this
     * field at the moment each event fires, so replacing the model redirects them without
     * re-registering anything.
     */
    public AuthViewModel mViewModel;

    public final AppCompatCheckBox termsCheckBox;

    public final Button submitButton;

    public final androidx.appcompat.widget.AppCompatEditText loginInput;

    public final TextView titleText;

    public final com.hbb20.CountryCodePicker countryPicker;

    public final Button passwordLessButton;

    public final Button registerButton;

    public final com.google.android.material.textfield.TextInputEditText passwordInput;

    public final com.google.android.material.textfield.TextInputLayout passwordLayout;

    public final TextView passwordHint;

    public final TextView passwordSubtitle;

    public final androidx.appcompat.widget.AppCompatEditText hintInput;

    public final TextView withPasswordLink;

    public final TextView withoutPasswordLink;

    public final TextView employeeHint;

    public final Button loginButton;

    public final ImageView logoImage;


    /**
     * Stores each view exactly as passed. The implementation passes slots of its bindings array in
     * this parameter order, so reordering parameters here means reordering the casts there. The 5
     * given to the base constructor matches the five local field ids, 0 to 4, that
     * AuthFormBindingImpl.onFieldChange handles.
     */
    public AuthFormBinding(View view
, AppCompatCheckBox termsCheckBox, Button submitButton, androidx.appcompat.widget.AppCompatEditText loginInput, TextView titleText, com.hbb20.CountryCodePicker countryPicker, Button passwordLessButton, Button registerButton, com.google.android.material.textfield.TextInputEditText passwordInput, com.google.android.material.textfield.TextInputLayout passwordLayout, TextView passwordHint, TextView passwordSubtitle, androidx.appcompat.widget.AppCompatEditText hintInput, TextView withPasswordLink, TextView withoutPasswordLink, TextView employeeHint, Button loginButton, ImageView logoImage
) {
        super(5, view, null);
        this.termsCheckBox = termsCheckBox;
        this.submitButton = submitButton;
        this.loginInput = loginInput;
        this.titleText = titleText;
        this.countryPicker = countryPicker;
        this.passwordLessButton = passwordLessButton;
        this.registerButton = registerButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.passwordHint = passwordHint;
        this.passwordSubtitle = passwordSubtitle;
        this.hintInput = hintInput;
        this.withPasswordLink = withPasswordLink;
        this.withoutPasswordLink = withoutPasswordLink;
        this.employeeHint = employeeHint;
        this.loginButton = loginButton;
        this.logoImage = logoImage;
    }

    /**
     * The implementation stores the value, marks the view-model dirty bit and requests a rebind. A
     * null value is accepted and empties the bound values on the next pass.
     */
    public abstract void setViewModel(AuthViewModel value);

    public AuthViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * DataBindingUtil inflates fragment_register and returns the binding created for that layout.
     * The generic return is what lets it be typed as AuthFormBinding here. With attachToRoot false
     * the root only supplies layout parameters.
     */
    public static AuthFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_register, root, attachToRoot);
    }
}
