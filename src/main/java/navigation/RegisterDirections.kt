package navigation

import androidx.navigation.NavDirections
import app.registration.VerificationAction
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType

/** Directions of the register screen. */
object RegisterDirections {
    /** To the code verification of a registration; phone is the registered number, or null. */
    fun create(phone: String?, function: Function): NavDirections = VerificationAction(
        phone = phone,
        function = function,
        verificationType = VerificationType.REGISTRATION,
        isBackEnabled = true,
        backendMessage = "",
    )
}
