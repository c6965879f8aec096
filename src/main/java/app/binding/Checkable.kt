/*
 * A named component that tests a w0_2 id for a yes or no answer.
 */
package app.binding

import androidx.lifecycle.w0_2

interface Checkable<T> {

   fun getComponentName(): String

   fun test(id: w0_2): Boolean
}
