/*
 * Builds a placeholder from libphonenumber's example mobile number for a region, with the last
 * seven digits shown as nines and the country code removed.
 */
package app.util

import android.telephony.PhoneNumberUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

fun PhoneNumberUtil.formatExampleNumber(regionCode: String?): String? {

    val numberExample = getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE)

    val code = "+" + numberExample.countryCode
    val nationalNumber = numberExample.nationalNumber.toString()
    // Mask the last seven digits of the example number with nines
    val national = "\\d".toRegex().replace(nationalNumber.takeLast(7), "9")

    // The code, the unmasked leading digits and the nines are joined and formatted for the region,
    // then the code prefix is cut and whitespace trimmed. For country code 7 and number
    // 9123456789, the input becomes +79129999999.
    val formatPhoneNumber = PhoneNumberUtils.formatNumber(
            code + nationalNumber.take(nationalNumber.length - national.length) + national,
            regionCode
        )
        .substring(code.length)
        .trim { it <= ' ' }

    // A result with nothing left after trimming returns null.
    return formatPhoneNumber.ifEmpty { null }
}
