// RecyclerView's DividerItemDecoration under its R8 name, horizontal; a = the divider drawable.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.drawable.Drawable

class n_2(context: Context) : DividerItemDecoration(context, HORIZONTAL) {
    var a: Drawable?
        get() = drawable
        set(value) = setDrawable(value!!)
}
