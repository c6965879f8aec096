/*
 * Navigates to the login screen with retry_login_by_long_token set to false whenever
 * getContentIfNotHandled yields content. The command's value is never checked, so any unhandled
 * command navigates, not only LOGIN.
 */
package ru.brametra.android.web.ui.web

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ru.brametra.android.web.R
import app.support.Event

class LoginResultHandler(private val fragment: WebFragment) :
    Function1<Event<WebViewModel.Command>, Unit> {
    override fun invoke(command: Event<WebViewModel.Command>) {
        command
            .getContentIfNotHandled()
            ?.let {
                fragment
                    .findNavController()
                    .navigate(
                        R.id.action_global_loginFragment,
                        Bundle().apply { putBoolean("retry_login_by_long_token", false) }
                    )
            }
    }
}
