/*
 * Supplies WebViewModel's simple class name, which may be null.
 */
package ru.brametra.android.web.ui.web

object ViewModelClassSupplier : () -> String? {
    override fun invoke() = WebViewModel::class.simpleName
}
