/*
 * Shows a bottom-sheet dialog whose title and message come from fragment arguments. On every
 * dismissal it reports a fixed Result to the parent fragment manager. The Result is a hand-written
 * Parcelable, so its write and read orders must match.
 */
package ru.brametra.android.web.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import android.view.View
import binding.DisabledPermissionsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.DisabledPermissionsClickListener
import app.dialogs.HiltDisabledPermissionsDialogBase
import ru.brametra.android.web.R

@AndroidEntryPoint
class DisabledPermissionsDialog : HiltDisabledPermissionsDialogBase() {

    companion object{
        @JvmField
        val TAG = DisabledPermissionsDialog::class.simpleName
    }

    private lateinit var binding: DisabledPermissionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DisabledPermissionsBinding.inflate(inflater, container, false).apply {
        lifecycleOwner = viewLifecycleOwner
        // The action and accept buttons share one listener class, told apart by index 0 or 1.
        actionButton.setOnClickListener(DisabledPermissionsClickListener(this@DisabledPermissionsDialog, 0))
        closeButton.setOnClickListener { dismiss() }
        acceptButton.setOnClickListener(DisabledPermissionsClickListener(this@DisabledPermissionsDialog, 1))
        // Kept so onViewCreated can fill the title and message views.
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments the elvis branch only shows a toast, and the title and message views
        // are not set.
        arguments?.let { bundle ->
            DisabledPermissionsDialogArgs.fromBundle(bundle).apply {
                binding.titleText.setText(title)
                binding.messageText.setText(message)
            }

        }?: Toast.makeText(context, "No arguments found", Toast.LENGTH_SHORT).show()
    }

    override fun getTheme() = R.style.Brametra_BottomSheet

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result is keyed by the qualified name of the result class
        val result = Result(8, false)
        val requestKey = Result::class.qualifiedName!!
        parentFragmentManager.setFragmentResult(requestKey, Bundle().apply {
            putParcelable(Result::class.qualifiedName!!, result)
        })
    }

    data class Result(
        val requestCode: Int,
        val isAccepted : Boolean
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written as two ints, the flag as 1 or 0; createFromParcel reads them back in this same
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(requestCode)
            out.writeInt(if (isAccepted) 1 else 0)
        }

        class DialogResultCreator : Parcelable.Creator<Result> {
            /**
             * Any nonzero second int reads back as accepted.
             */
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = DialogResultCreator()
        }
    }

}
