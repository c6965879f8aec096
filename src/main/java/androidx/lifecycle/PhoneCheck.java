/*
 * Reduces a phone number to its digits, puts the country's dialing code in front and matches the
 * result against that country's pattern. Any country code other than exactly "RU" or "BY",
 * including null, returns true.
 */
package androidx.lifecycle;

/** The register, phone and restore forms' phone check; their bindings call it as z_2.b0. */
public final class PhoneCheck {
    /**
     * Whether a phone number without its country code suits the country of the name code the phone
     * forms keep beside it ("RU", "BY"): by app.support.PhonePatterns; numbers of other countries are
     * not checked here.
     */
    public static boolean isValidForCountry(String number, String countryCode) {
        // Example: "(912) 345-67-89" becomes "9123456789" and is matched as "+79123456789"; a null
        // number counts as empty.
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        if ("RU".equals(countryCode)) {
            return app.support.PhonePatterns.INSTANCE.getRussianPhonePattern().matcher("+7" + digits).matches();
        }
        if ("BY".equals(countryCode)) {
            return app.support.PhonePatterns.INSTANCE.getBelarusPhonePattern().matcher("+375" + digits).matches();
        }
        return true;
    }
}
