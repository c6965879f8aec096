// Stands for ccp's CountryCodePicker.PhoneNumberValidityChangeListener (R8-renamed CountryCodePicker$j): e is
// onValidityChanged.
package com.hbb20;

public interface j_2 extends CountryCodePicker.PhoneNumberValidityChangeListener {
    void e(boolean valid);

    @Override
    default void onValidityChanged(boolean isValidNumber) {
        e(isValidNumber);
    }
}
