// Gson's ObjectConstructor under its R8 name: r = construct.
package q9

import com.google.gson.internal.ObjectConstructor

interface r_2 : ObjectConstructor<Any> {
    fun r(): Any

    override fun construct(): Any = r()
}
