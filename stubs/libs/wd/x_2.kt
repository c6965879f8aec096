// kotlinx.coroutines' StateFlow under its R8 name, as the complete-profile form's binding casts the state flows it
// observes (m0_2 is one).
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package wd

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

interface x_2<T> : StateFlow<T>
