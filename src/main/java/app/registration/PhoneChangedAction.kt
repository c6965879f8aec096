/*
 * Emits a ClearDigit event into the view model's phoneChanges stream.
 */
package app.registration

class PhoneChangedAction(
    private val viewModel: RegisterViewModel,
) {
    suspend operator fun invoke() {
        viewModel.phoneChanges.emit(RegisterEvent.ClearDigit)
    }
}
