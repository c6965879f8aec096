/*
 * Validates the profile form and, if it passes, sends the update. The when checks run in a fixed
 * order, and the first failing check picks the error message. A valid form calls
 * loginRepository.updateProfile and feeds every emitted result to RegisterResultCollector. An
 * invalid form posts its message through errorEvent. OnRegister wraps this routine as a suspend
 * block that ignores its scope argument.
 */
package app.profile

import app.config.DataValidationHolder
import app.support.Event
import ru.brametra.android.web.R

private suspend fun CompleteProfileViewModel.onRegister() {
    val f = firstName.value
    val l = lastName.value
    val m = middleName.value

    // Order matters because when takes the first true branch. Combined space checks come before
    // single ones. For example, f="Anna Maria", l="Li Wei", m=null skips the all-three branch,
    // because null?.contains is not true, and gets the first/last message.
    val res = when {
        // A null name is not treated as empty. The middle name has no emptiness check at all.
        f?.isEmpty() == true ->
            DataValidationHolder(
                isValid = false,
                message = stringResources.getString(R.string.first_name_is_empty)
            )

        l?.isEmpty() == true ->
            DataValidationHolder(
                isValid = false,
                message = stringResources.getString(R.string.last_name_is_empty)
            )

        f?.contains(" ") == true && l?.contains(" ") == true && m?.contains(" ") == true ->
            DataValidationHolder(
                isValid = false,
                message = stringResources.getString(R.string.first_last_middle_contains_spaces)
            )

        f?.contains(" ") == true && l?.contains(" ") == true ->
            DataValidationHolder(
                isValid = false,
                message = stringResources.getString(R.string.first_last_contains_spaces)
            )

        l?.contains(" ") == true && m?.contains(" ") == true ->
            DataValidationHolder(
                isValid = false,
                message = stringResources.getString(R.string.last_middle_contains_spaces)
            )

        f?.contains(" ") == true && m?.contains(" ") == true ->
            DataValidationHolder(
                isValid = false,
                message = stringResources.getString(R.string.first_middle_contains_spaces)
            )

        f?.contains(" ") == true ->
            DataValidationHolder(
                isValid = false,
                message = stringResources.getString(R.string.first_name_contains_spaces)
            )

        l?.contains(" ") == true ->
            DataValidationHolder(
                isValid = false,
                message = stringResources.getString(R.string.last_name_contains_spaces)
            )

        m?.contains(" ") == true ->
            DataValidationHolder(
                isValid = false,
                message = stringResources.getString(R.string.middle_name_contains_spaces)
            )

        // The country is checked before the city, so a form missing both reports the country.
        selectedCountry == null -> DataValidationHolder(
            isValid = false,
            message = stringResources.getString(R.string.country_not_suggested)
        )

        selectedCity == null -> DataValidationHolder(
            isValid = false,
            message = stringResources.getString(R.string.city_not_suggested)
        )

        else -> DataValidationHolder(isValid = true)
    }

    if (res.isValid) {
        // Every space has already been rejected, so trim() here only strips other whitespace, such
        // as tabs or newlines.
        loginRepository.updateProfile(
            firstName = f?.trim().orEmpty(),
            lastName = l?.trim().orEmpty(),
            middleName = m?.trim().orEmpty(),
            city = selectedCity!!,
            country = selectedCountry!!,
            metroStations = metroStations.value
        ).collect(
            RegisterResultCollector(this)
        )
    } else {
        // Invalid results always carry a message here, and the empty-string fallback only covers a
        // null one.
        errorEvent.value = Event(res.message ?: "")
    }
}

/** onRegister as the block the form's buttons launch. */
class OnRegister(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val viewModel: CompleteProfileViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.onRegister()
}
