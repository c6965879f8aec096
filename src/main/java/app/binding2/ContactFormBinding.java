/*
 * Holds typed references to the views of a contact form, along with two RestoreViewModel fields,
 * for a subclass to fill. The constructor stores each view once in a final field. setViewModel is
 * left abstract for the subclass to provide.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hbb20.CountryCodePicker;

import databinding.BindingMapper;
import restore.RestoreViewModel;

public abstract class ContactFormBinding extends BindingMapper {

    /**
     * A separate field from viewModel below. Assigning one does not change the other, and this
     * class sets neither.
     */
    public RestoreViewModel mViewModel;
    /** the view model under the name the implementation and RestoreFragment use */
    public RestoreViewModel viewModel;

    public final androidx.appcompat.widget.AppCompatEditText nameInput;

    public final com.hbb20.CountryCodePicker countryPicker;

    public final androidx.appcompat.widget.AppCompatEditText phoneInput;

    public final TextView titleText;

    public final androidx.appcompat.widget.LinearLayoutCompat contactContainer;

    public final Button continueButton;

    public final TextView hintLabel;

    public final TextView descriptionLabel;

    public final RadioButton emailRadio;

    public final RadioButton phoneRadio;


    /**
     * Stores each view exactly as passed, so a subclass must pass them in this parameter order.
     * The 4 given to the base constructor is that class's count argument, compared with 5 in
     * AuthFormBinding and 0 in WebViewBinding.
     */
    public ContactFormBinding(View view
, androidx.appcompat.widget.AppCompatEditText nameInput, com.hbb20.CountryCodePicker countryPicker, androidx.appcompat.widget.AppCompatEditText phoneInput, TextView titleText, androidx.appcompat.widget.LinearLayoutCompat contactContainer, Button continueButton, TextView hintLabel, TextView descriptionLabel, RadioButton emailRadio, RadioButton phoneRadio
) {
        super(4, view, null);
        this.nameInput = nameInput;
        this.countryPicker = countryPicker;
        this.phoneInput = phoneInput;
        this.titleText = titleText;
        this.contactContainer = contactContainer;
        this.continueButton = continueButton;
        this.hintLabel = hintLabel;
        this.descriptionLabel = descriptionLabel;
        this.emailRadio = emailRadio;
        this.phoneRadio = phoneRadio;
    }

    /**
     * Left to the subclass, which decides which of the two view-model fields it writes.
     */
    public abstract void setViewModel(RestoreViewModel value);

}
