/*
 * Holds precompiled regexes that match complete international phone numbers for two countries.
 */
package app.support

import java.util.regex.Pattern

/**
 * Collection of phone patterns.
 */
internal object PhonePatterns {

    /**
     * Anchored at both ends: +7 followed by exactly ten digits.
     */
    val russianPhonePattern: Pattern = Pattern.compile("^\\+7\\d{10}$")

    val belarusPhonePattern: Pattern = Pattern
        .compile("^(\\+375)(29|25|44|33|17|30|31)[0-9]{3}[0-9]{2}[0-9]{2}$")
}
