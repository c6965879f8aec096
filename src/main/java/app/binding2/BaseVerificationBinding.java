/*
 * Abstract data-binding base holding the views of the code-verification screen, from the code
 * input and its error views to the two confirm buttons and the WhatsApp, resend and login
 * controls. Subclasses decide in setViewModel how a VerificationViewModel fills them. The view
 * references are final and set once here, while viewModel is reassigned afterwards.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import databinding.BindingBase;
import app.verification.VerificationViewModel;

public abstract class BaseVerificationBinding extends BindingBase {
    public VerificationViewModel viewModel;
    public final TextView questionText;
    public final Button employeeConfirmButton;
    public final Button hirerConfirmButton;
    public final TextView descriptionText;
    public final Button whatsAppButton;
    public final TextView resendText;
    public final TextView loginText;
    public final AppCompatEditText codeInput;
    public final TextView errorText;
    public final ImageView errorIcon;
    public final TextView verificationCodeQuestion;
    public final ImageView logoImage;

    public BaseVerificationBinding(View view, TextView questionText, Button employeeConfirmButton, Button hirerConfirmButton, TextView descriptionText, Button whatsAppButton, TextView resendText, TextView loginText, AppCompatEditText codeInput, TextView errorText, ImageView errorIcon, TextView verificationCodeQuestion, ImageView logoImage) {
        // The 2 matches the observables the subclass watches: local field 0 is the view model's
        // state and local field 1 is its code flow.
        super(2, view, null);
        this.questionText = questionText;
        this.employeeConfirmButton = employeeConfirmButton;
        this.hirerConfirmButton = hirerConfirmButton;
        this.descriptionText = descriptionText;
        this.whatsAppButton = whatsAppButton;
        this.resendText = resendText;
        this.loginText = loginText;
        this.codeInput = codeInput;
        this.errorText = errorText;
        this.errorIcon = errorIcon;
        this.verificationCodeQuestion = verificationCodeQuestion;
        this.logoImage = logoImage;
    }

    public abstract void setViewModel(VerificationViewModel verificationViewModel);
}
