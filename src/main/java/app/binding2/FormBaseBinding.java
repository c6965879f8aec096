/*
 * Holds typed references to the views of a form: a checkbox, an edit field, a label, an image, a
 * button and two more text views. It also holds a mutable EmailViewModel slot that subclasses fill
 * through setViewModel. The constructor stores each of the first five views twice, so each pair of
 * fields, such as agreeCheckBox and termsCheckBox, always points at the same object.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import app.register.email.EmailViewModel;

public abstract class FormBaseBinding extends y0.h_2 {

    public final AppCompatCheckBox agreeCheckBox;
    public final ImageView clearIcon;
    public final AppCompatEditText inputField;
    public final TextView labelText;
    public final Button submitButton;
    public EmailViewModel viewModel;
    /**
     * errorText and hintText have no second name; they come from the sixth and seventh view
     * arguments.
     */
    public final TextView errorText;
    public final TextView hintText;

    // The same views under the names the implementation uses.
    public final AppCompatCheckBox termsCheckBox;
    public final AppCompatEditText emailEdit;
    public final TextView emailMessage;
    public final ImageView emailErrorIcon;
    public final Button continueButton;

    public FormBaseBinding(View view, AppCompatCheckBox cb, AppCompatEditText editText, TextView textView, ImageView imageView, Button button, TextView textView4, TextView textView5) {
        super(1, view, null);
        this.agreeCheckBox = cb;
        this.inputField = editText;
        this.labelText = textView;
        this.clearIcon = imageView;
        this.submitButton = button;
        this.errorText = textView4;
        this.hintText = textView5;
        this.termsCheckBox = cb;
        this.emailEdit = editText;
        this.emailMessage = textView;
        this.emailErrorIcon = imageView;
        this.continueButton = button;
    }

    public abstract void setViewModel(EmailViewModel emailViewModel);
}
