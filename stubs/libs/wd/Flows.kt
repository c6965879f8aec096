// Stand for kotlinx.coroutines' flow classes under their R8 names, as the restore screen's binding reads its view
// model: m0_2 = StateFlowImpl (what MutableStateFlow(value) makes), z_2 = ReadonlyStateFlow (what asStateFlow()
// makes; b is the flow it reads).
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package wd

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class m0_2<T>(value: T) : MutableStateFlow<T> by MutableStateFlow(value)

open class z_2<T>(@JvmField val b: StateFlow<T>) : StateFlow<T> by b
