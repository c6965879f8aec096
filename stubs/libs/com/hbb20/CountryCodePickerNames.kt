// Names the app's code calls on ccp's CountryCodePicker under R8's or the library's internal spelling.
package com.hbb20

import android.widget.EditText

/** The package-private setter's public form. */
fun CountryCodePicker.setEditText_registeredCarrierNumber(editText: EditText) = registerCarrierNumberEditText(editText)

/** R8's b(): taken as resetToDefaultCountry, the picker's no-argument reset to its default country. */
fun CountryCodePicker.b() = resetToDefaultCountry()
