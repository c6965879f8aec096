/*
 * Shows a bottom-sheet dialog with three buttons. Close dismisses it. Action and secondary hand
 * clicks to RegisterFirstDialogClickListener. The binding is not stored, so later code cannot
 * reach these views.
 */
package ru.brametra.android.web.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.RegisterBaseBinding
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.HiltRegisterFirstDialogBase
import app.dialogs.RegisterFirstDialogClickListener
import ru.brametra.android.web.R

@AndroidEntryPoint
class RegisterFirstDialog :
    HiltRegisterFirstDialogBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RegisterBaseBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The same listener class serves both buttons, told apart by index 0 for action and 1
            // for secondary.
            actionButton.setOnClickListener(RegisterFirstDialogClickListener(this@RegisterFirstDialog, 0))
            closeButton.setOnClickListener{ dismiss() }
            secondaryButton.setOnClickListener(RegisterFirstDialogClickListener(this@RegisterFirstDialog, 1))
        }.root
    }

    override fun getTheme() = R.style.Brametra_BottomSheet
}
