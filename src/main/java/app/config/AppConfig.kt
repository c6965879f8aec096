/*
 * Collects app-wide constants in one singleton: durations in milliseconds, lazily created date
 * formatters, command names, per-country phone masks with flag and name resources, and the REST
 * base URL with the production flags derived from it. Callers read the values straight from the
 * object, with no setup call needed first.
 */
package app.config

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import ru.brametra.android.web.R

import app.ui.CountryWithCountryCodes

object AppConfig {
    /**
     * 5 minutes is 300000 ms. It is computed eagerly when the object initializes, unlike the lazy
     * sessionTimeout, which has the same value.
     */
    val fiveMinutesMillis = TimeUnit.MINUTES.toMillis(5)

    /**
     * Created on first use; it formats minutes and seconds only.
     */
    val minutesSecondsFormat by lazy { SimpleDateFormat("mm:ss") }

    val commandNames = listOf("chat", "subscribe_in_telegram")

    // Phone mask and number of digits for each country name resource
    val phoneMasks = mapOf(
        R.string.russia to ("+7 (___) ___-__-__" to 11),
        R.string.belarus to ("+375 (__) ___-__-__" to 12),
        R.string.ukraine to ("+380 (__) ___-__-__" to 12),
        R.string.kazakhstan to ("+7 (___) ___-__-__" to 11),
        R.string.uzbekistan to ("+998 (__) ___-__-__" to 12)
    )

    /**
     * Each entry pairs a flag, a second flag drawable, the country name, its dialing-code resource
     * and a mask that matches the phoneMasks entry for the same name.
     */
    val countries = listOf(
        CountryWithCountryCodes(
            R.drawable.flag_russia,
            R.drawable.flag_russia_control,
            R.string.russia,
            R.string.russia_country_code,
            "+7 (___) ___-__-__"
        ),
        CountryWithCountryCodes(
            R.drawable.flag_belarus,
            R.drawable.flag_belarus_contol,
            R.string.belarus,
            R.string.belarus_country_code,
            "+375 (__) ___-__-__"
        ),
        CountryWithCountryCodes(
            R.drawable.flag_ukraine,
            R.drawable.flag_ukraine_control,
            R.string.ukraine,
            R.string.ukraine_country_code,
            "+380 (__) ___-__-__"
        ),
        CountryWithCountryCodes(
            R.drawable.flag_kazakhstan,
            R.drawable.flag_kazakhstan_control,
            R.string.kazakhstan,
            R.string.kazakhstan_country_code,
            "+7 (___) ___-__-__"
        ),
        CountryWithCountryCodes(
            R.drawable.flag_uzbekistan,
            R.drawable.flag_uzbekistan_control,
            R.string.uzbekistan,
            R.string.uzbekistan_country_code,
            "+998 (__) ___-__-__"
        )
    )

    /**
     * 2000 ms; longDelayMillis below is 30000 ms.
     */
    val shortDelayMillis = TimeUnit.SECONDS.toMillis(2)

    val longDelayMillis = TimeUnit.SECONDS.toMillis(30)
    val sessionTimeout by lazy { TimeUnit.MINUTES.toMillis(5) }


    val dateTimeFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }

    val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }

    /**
     * The REST base URL: the system property app.baseUrl, else the literal.
     */
    val baseUrl: String
        get() = System.getProperty("app.baseUrl").takeUnless { it.isNullOrEmpty() } ?: "https://api.service.example/"

    /**
     * True unless the base URL contains "test"; with the default literal it is always true.
     */
    val isProduction = !baseUrl.contains("test")

    /**
     * isProduction is computed once when the object initializes. A later change to the app.baseUrl
     * property changes baseUrl but neither flag.
     */
    val isLiveServer = isProduction

}
