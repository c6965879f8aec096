/*
 * Holds the login layout's views as final fields for a generated subclass, and the constructor
 * passes the root view on to y0.h_2. viewModel is not set here and stays null until a subclass's
 * setViewState stores one, so code reading it must allow for null.
 */
package app.binding2;

import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login2.LoginViewModel;
import y0.h_2;

/**
 * Common base holding the views of the login layout. The views are passed in by subclasses
 * and fixed at construction.
 */
public abstract class LoginFormBindingBase extends h_2 {
    public final Button signInButton;
    public final Button yandexButton;
    public final TextInputLayout passwordLayout;
    public final TextView passwordModeLink;
    public final Button googleButton;
    public final TextView passwordStar;
    public final Button registerButton;
    public final TextView passwordLabel;
    public final TextInputEditText passwordInput;
    public final AppCompatEditText loginInput;
    public final TextView forgotPasswordLink;
    public final TextView versionText;
    /**
     * Current view state. Subclasses set it through setViewState.
     */
    public LoginViewModel viewModel;

    /**
     * The parameters come in a different order from the field declarations (forgotPasswordLink
     * second, versionText last). A subclass must pass views in this parameter order, or a field
     * gets another view of the same type.
     */
    public LoginFormBindingBase(View view, Button signInButton, TextView forgotPasswordLink, AppCompatEditText loginInput, Button googleButton, TextView passwordModeLink, Button yandexButton, TextInputEditText passwordInput, TextInputLayout passwordLayout, TextView passwordStar, TextView passwordLabel, Button registerButton, TextView versionText) {
        super(3, view, null);
        this.signInButton = signInButton;
        this.forgotPasswordLink = forgotPasswordLink;
        this.loginInput = loginInput;
        this.googleButton = googleButton;
        this.passwordModeLink = passwordModeLink;
        this.yandexButton = yandexButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.passwordStar = passwordStar;
        this.passwordLabel = passwordLabel;
        this.registerButton = registerButton;
        this.versionText = versionText;
    }

    /**
     * Subclasses store the model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewState(LoginViewModel viewModel);

    /**
     * DataBindingUtil.bind returns the binding already stored on the root or creates one for its
     * layout. The generic result is cast to this type, so a root from another layout fails with
     * ClassCastException.
     */
    public static LoginFormBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
