/*
 * Pins the caret to the end of the text on every selection change, then lets the base class handle
 * the original range.
 */
package ru.brametra.android.web.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import nachos.NachoTextView

class CustomNachoTextView (context: Context, attrs: AttributeSet) : NachoTextView(context, attrs) {
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        setSelection(text.length)
        super.onSelectionChanged(selStart, selEnd)
    }
}
