/*
 * Defines the closed set of navigation requests that collectNavEvents turns into screen changes,
 * external links and a dialog. The objects carry no data. The data classes keep their payload
 * private and expose it only through get methods, while equality and hashing still compare that
 * payload.
 */
package app.mainflow

import android.net.Uri
import ru.brametra.android.web.config.VerificationType

sealed class NavEvent{

    object DeletedUserDialogEvent : NavEvent()

    object PhoneNavEvent : NavEvent()
    object EmailNavEvent : NavEvent()
    object MainNavEvent : NavEvent()
    object EmployeeNavEvent : NavEvent()

    /**
     * Every contact field defaults to an empty string and back navigation defaults to enabled, so
     * a sender sets only the channel being verified.
     */
    data class OnNavigateToSmsCodeVerification(
        val type: VerificationType,
        private val phone: String = "",
        private val whatsApp: String = "",
        private val email: String = "",
        private val isBackEnabled: Boolean = true
    ) : NavEvent(){
        fun getPhone() = phone

        fun getWhatsApp() = whatsApp

        fun getEmail() = email

        fun getIsBackEnabled() = isBackEnabled
    }

    data class OnNavigateToBrowser(
        private val url: String
    ) : NavEvent(){
        fun getUrl() = url
    }

    data class LinkTelegram(
        private val url: String
    ) : NavEvent(){
        fun getUrl() = url
    }

    data class NavigateByDeepLink(
        private val uri: Uri
    ) : NavEvent(){
        fun getUri() = uri
    }

}
