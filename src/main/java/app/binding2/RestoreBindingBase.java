/*
 * Holds the view references of a form layout whose binding carries a CompleteProfileViewModel. The
 * constructor takes nineteen views, stores each under a restore-screen name and stores many of
 * them under a second, complete-profile name as well, so code using either naming reaches the same
 * View objects. Subclasses supply setViewModel to bind the view model.
 */
package app.binding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.profile.CompleteProfileViewModel;
import ru.brametra.android.web.ui.custom_view.CustomNachoTextView;

public abstract class RestoreBindingBase extends y0.h_2 {
    public CompleteProfileViewModel viewModel;
    /**
     * The argument order fixes which view lands in which field, so a subclass must pass the views
     * in exactly this order.
     */
    public RestoreBindingBase(View view, AutoCompleteTextView autoCompleteTextView, ProgressBar progressBar, ImageView imageView, AutoCompleteTextView autoCompleteTextView2, ProgressBar progressBar2, Button button, Button button2, Spinner spinner, ImageView imageView2, Spinner spinner2, ImageView imageView3, AppCompatEditText appCompatEditText, CustomNachoTextView customNachoTextView, ProgressBar progressBar3, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, TextView textView, ImageView imageView4) {
        super(11, view, null);
        // Each field here takes one constructor argument under its restore-screen name.
        this.loginInput = autoCompleteTextView;
        this.loginProgress = progressBar;
        this.phoneHintLayout = imageView;
        this.emailInput = autoCompleteTextView2;
        this.emailProgress = progressBar2;
        this.restoreButton = button;
        this.backButton = button2;
        this.methodSpinner = spinner;
        this.methodSpinnerArrow = imageView2;
        this.countrySpinner = spinner2;
        this.countryArrow = imageView3;
        this.phoneInputField = appCompatEditText;
        this.phoneField = customNachoTextView;
        this.progressField = progressBar3;
        this.codeInputField = appCompatEditText2;
        this.emailField = appCompatEditText3;
        this.errorLabel = textView;
        this.clearIcon = imageView4;
        // The complete-profile aliases follow: cityInput and editField both point at the same view
        // as loginInput, and countryInput, cityProgress and countryProgress share their views with
        // emailInput, loginProgress and emailProgress.
        this.cityInput = editField = autoCompleteTextView;
        this.cityProgress = progressBar;
        this.countryInput = autoCompleteTextView2;
        this.countryProgress = progressBar2;
        // employeeButton and hirerButton are the same buttons as restoreButton and backButton, and
        // citySpinner is methodSpinner.
        this.employeeButton = button;
        this.hirerButton = button2;
        this.citySpinner = spinner;
        // The three name inputs reuse emailField, phoneInputField and codeInputField respectively.
        this.secondNameInput = appCompatEditText3;
        this.firstNameInput = appCompatEditText;
        this.middleNameInput = appCompatEditText2;
        // metroInput and metroStationsInput both point at phoneField's view; loginLink and logo
        // share their views with errorLabel and clearIcon.
        this.metroInput = metroStationsInput = customNachoTextView;
        this.metroProgress = progressBar3;
        this.loginLink = textView;
        this.logo = imageView4;
    }

    // The complete-profile form's names of the views above (the generated form binding and the fragment use them).
    public final AutoCompleteTextView cityInput, editField, countryInput;
    public final ProgressBar cityProgress, countryProgress, metroProgress;
    public final Button employeeButton, hirerButton;
    public final Spinner citySpinner;
    public final AppCompatEditText secondNameInput, firstNameInput, middleNameInput;
    public final CustomNachoTextView metroInput, metroStationsInput;
    public final TextView loginLink;
    public final ImageView logo;

    /**
     * Implemented by subclasses to store the view model and trigger whatever rebinding they need.
     */
    public abstract void setViewModel(CompleteProfileViewModel completeProfileViewModel);

    /**
     * The restore-screen names assigned first in the constructor; the aliases declared above refer
     * to these same view objects.
     */
    public final AutoCompleteTextView loginInput;
    public final ProgressBar loginProgress;
    public final ImageView phoneHintLayout;
    public final AutoCompleteTextView emailInput;
    public final ProgressBar emailProgress;
    public final Button restoreButton;
    public final Button backButton;
    public final Spinner methodSpinner;
    public final ImageView methodSpinnerArrow;
    public final Spinner countrySpinner;
    public final ImageView countryArrow;
    public final AppCompatEditText phoneInputField;
    public final CustomNachoTextView phoneField;
    public final ProgressBar progressField;
    public final AppCompatEditText codeInputField;
    public final AppCompatEditText emailField;
    public final TextView errorLabel;
    public final ImageView clearIcon;
}
