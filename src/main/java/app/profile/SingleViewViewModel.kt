/*
 * A base view model with one error-message stream that subclasses and bindings share.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.support.Event

/** A view model of one screen with one channel of messages to show. */
abstract class SingleViewViewModel : ViewModel() {
    /**
     * JvmField exposes a plain field to Java and data-binding code.
     */
    @JvmField val errorMessage = MutableLiveData<Event<String>>()
    /**
     * Returns the same object, so posting through either name reaches the same observers.
     */
    val errorEvent get() = errorMessage
}
