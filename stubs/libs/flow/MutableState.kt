// kotlinx.coroutines' MutableStateFlow / StateFlow under the names the login binding reads them by
// (R8 merged them with the data-binding observables it casts them to): MutableState is a MutableStateFlow,
// ObservableBoolean2 the read-only view asStateFlow() gives, with the wrapped flow in holder.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class ObservableField

open class ObservableBoolean : ObservableField()

class MutableState<T>(value: T) : ObservableBoolean(), MutableStateFlow<T> by MutableStateFlow(value) {
    fun asStateFlow() = ObservableBoolean2(this)
}

class ObservableBoolean2<T>(@JvmField val holder: StateFlow<T>) : ObservableField(), StateFlow<T> by holder
