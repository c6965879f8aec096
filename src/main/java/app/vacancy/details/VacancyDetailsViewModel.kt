package app.vacancy.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.Event
import app.vacancy.VacancyRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * Loads one vacancy by the id in saved state and holds it as a state flow for the fragment.
 * Navigation events go out through a separate shared flow.
 */
class VacancyDetailsViewModel(
    private val vacancyRepository: VacancyRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(State())

    val uiState: StateFlow<State> = mutableUiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so emit suspends until current collectors take the event,
     * and an event emitted with no collector is dropped.
     */
    private val navigationChannel = MutableSharedFlow<Event<NavigationEvent>>()
    val navigationFlow: SharedFlow<Event<NavigationEvent>> = navigationChannel.asSharedFlow()

    init {
        viewModelScope.launch {
            // With no vacancyId in saved state nothing loads, and the vacancy stays null.
            // Otherwise each emitted vacancy is merged into the current state, with
            // isMetroListEmpty taken from its metros.
            savedStateHandle.get<Long>("vacancyId")?.let { id ->
                vacancyRepository.observeVacancy(id)
                    .mapLatest { vacancy ->
                        uiState.value.copy(
                            vacancy = vacancy,
                            isMetroListEmpty = vacancy.metros.isEmpty(),
                        )
                    }.collect { state -> mutableUiState.value = state }
            }
        }
    }

    fun onClose() {
        viewModelScope.launch {
            navigationChannel.emit(Event(NavigationEvent.CloseNavigation))
        }
    }

    /** A guest's apply or contact: the login screen, or the register screen when [register]. */
    fun onSignIn(register: Boolean) {
        // Emitting inside a coroutine keeps the caller from suspending while the fragment
        // collects.
        viewModelScope.launch {
            navigationChannel.emit(Event(if (register) NavigationEvent.RegisterNavigation else NavigationEvent.LoginNavigation))
        }
    }
}
