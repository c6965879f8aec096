package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import app.support.Event

/** A view model of one screen with one channel of messages to show. */
abstract class SingleViewViewModel : ViewModel() {
    @JvmField val errorMessage = c0_2<Event<String>>()
    val errorEvent get() = errorMessage
}
