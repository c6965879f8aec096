/*
 * Holds the views of a phone-number screen (a checkbox, a country code picker, the phone field, a
 * label, icons, a button and two text lines) together with a PhoneViewModel, and leaves binding
 * logic to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import databinding.BindingMapper;
import app.ui.phone.PhoneViewModel;

import com.hbb20.CountryCodePicker;

public abstract class PhoneInputBinding extends BindingMapper {

    public PhoneViewModel viewModel;

    public final AppCompatCheckBox checkBox;
    public final CountryCodePicker countryPicker;

    public final AppCompatEditText phoneInput;

    public final TextView label;

    public final ImageView icon;

    public final Button button;

    public final TextView title;

    public final TextView subtitle;

    public final ImageView imageView;

    public PhoneInputBinding(View root,
                             AppCompatCheckBox checkBox,
                             CountryCodePicker countryPicker,
                             AppCompatEditText phoneInput,
                             TextView label,
                             ImageView icon,
                             Button button,
                             TextView title,
                             TextView subtitle,
                             ImageView imageView) {

        // Passes 4 and null to BindingMapper with the root, then keeps each view in a final field
        // for subclasses and callers.
        super(4, root, null);

        this.checkBox = checkBox;
        this.countryPicker = countryPicker;
        this.phoneInput = phoneInput;
        this.label = label;
        this.icon = icon;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
        this.imageView = imageView;
    }

    /**
     * Subclasses decide how a new PhoneViewModel is stored and applied to the views.
     */
    public abstract void setViewModel(PhoneViewModel viewModel);
}
