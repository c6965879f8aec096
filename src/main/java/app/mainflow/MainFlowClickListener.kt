/*
 * A do-nothing click handler; the dialog closes itself.
 */
package app.mainflow

import android.content.DialogInterface

/** The deleted-user dialog's OK button: the dialog closes itself, nothing else happens. */
object MainFlowClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
