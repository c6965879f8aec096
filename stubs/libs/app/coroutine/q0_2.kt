// The renamed holder of kotlinx.coroutines' dispatchers, as the push code calls it: c = Dispatchers.IO.
package app.coroutine

import kotlinx.coroutines.Dispatchers

object q0_2 {
    val c = Dispatchers.IO
}
