package app.ui.phone

import app.support.Event
import app.ui.phone.PhoneViewModel.Route

suspend fun PhoneViewModel.onSignInSuspend() {
    // Navigation is posted only after this returns; if it throws, nothing is posted.
    loginRepository.refreshSession()
    navigation.postValue(Event(Route.LOGIN))
}
