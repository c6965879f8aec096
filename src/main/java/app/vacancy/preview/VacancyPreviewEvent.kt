/*
 * Events a vacancy preview screen can raise; only OnDetails carries data, a vacancy id.
 */
package app.vacancy.preview

sealed class VacancyPreviewEvent {
    data class OnDetails(val vacancyId: Long) : VacancyPreviewEvent()
    object OnLoginOrRegister : VacancyPreviewEvent()
    object OnRegister : VacancyPreviewEvent()
    object OnRegisterFirstDialog : VacancyPreviewEvent()
}
