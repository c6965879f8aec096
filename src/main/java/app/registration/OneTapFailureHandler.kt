/*
 * When getContentIfNotHandled still yields the failure event's content, starts the fragment's
 * fallback launcher with input 2; a null launcher does nothing.
 */
package app.registration

import app.support.Event
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class OneTapFailureHandler(
    private val fragment: RegisterFragment,
) : Function1<Event<Unit>, Unit> {

    override fun invoke(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            fragment.fallbackLauncher?.launch(2)
        }
    }
}
