// Stand for kotlinx.coroutines' flow types under their R8 names, as the verification screen's binding reads its
// view model: ObservableField = StateFlow, ObservableBoolean = MutableStateFlow, MutableState = StateFlowImpl
// (what MutableStateFlow(value) makes; wd.m0_2 under another name), ObservableBoolean2 = ReadonlyStateFlow (what
// asStateFlow() makes, with the flow it reads as `flow`; wd.z_2 under another name).
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package observable

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ObservableField<T> : StateFlow<T>

interface ObservableBoolean<T> : MutableStateFlow<T>, ObservableField<T>

class MutableState<T>(value: T) : wd.m0_2<T>(value), ObservableBoolean<T> {
    fun asStateFlow() = ObservableBoolean2(this)
}

class ObservableBoolean2<T>(@JvmField val flow: StateFlow<T>) : wd.z_2<T>(flow), ObservableField<T>
