/*
 * Holds the vacancy preview list state and emits one-shot navigation events. On creation it
 * collects the repository pager, then combines all stored vacancies with the expanded ids into
 * VacancyModel items published through uiState. The UI action methods each launch in
 * viewModelScope and wrap their event in Event before emitting it. Pause time is recorded so a
 * later check can reload after the session timeout.
 */
package app.vacancy.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.Result
import app.config.AppConfig
import app.support.Event
import app.vacancy.VacancyRepository
import app.vacancy.entity.Vacancy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class VacancyPreviewListViewModel(private val vacancyRepository: VacancyRepository) : ViewModel() {

    var expandedVacancyId: Long? = null
    private val tag by lazy { VacancyPreviewListViewModel::class.simpleName }
    private val allVacancies: Flow<List<Vacancy>> = vacancyRepository.getAll()
    private val expandedIds = MutableStateFlow<List<Long>>(listOf())
    private val expandedIdsState: StateFlow<List<Long>> = expandedIds.asStateFlow()
    private val uiStateMutable = MutableStateFlow(VacancyPreviewState())
    val uiState: StateFlow<VacancyPreviewState> = uiStateMutable.asStateFlow()
    private var pausedAtMillis = 0L

    /**
     * With no replay or buffer, an event emitted while nobody is collecting is dropped rather than
     * queued.
     */
    private val eventsChannel = MutableSharedFlow<Event<VacancyPreviewEvent>>()
    val eventsFlow = eventsChannel.asSharedFlow()

    init {
        viewModelScope.launch {
            loadVacanciesPreview()

            // This combine starts only after loadVacanciesPreview returns, because its collect
            // suspends until the pager flow completes. From then on, any change to the stored
            // vacancies or the expanded ids rebuilds the whole list.
            combine(allVacancies, expandedIdsState) { allVac, expandedIds ->
                allVac.map { VacancyModel(it, expandedIds.contains(it.vacancyEntity.id)) }
            }.collect {
                // copy keeps isError and any other fields and replaces only the list.
                uiStateMutable.value = uiState.value.copy(
                    vacancies = it
                )
            }
        }
    }

    suspend fun loadVacanciesPreview(){
        vacancyRepository.getPager()
            .catch { error->
                error.printStackTrace()
                // catch only sees exceptions thrown upstream of it, so a failure there sets the
                // error flag and ends collection.
                uiStateMutable.value = uiState.value.copy(isError = true)
            }
            .collect { result->
                when (result){
                    is Result.Loading -> {

                    }
                    is Result.Success -> {

                    }
                    is Result.Error -> {
                        uiStateMutable.value = uiState.value.copy(isError = true)
                    }
                    Result.Empty -> {}
                }
            }
    }

    /**
     * Toggles membership. With ids [3], passing 3 gives [] and passing 5 gives [3, 5]. Assigning a
     * new list makes the state flow emit, which rebuilds the items.
     */
    fun markAsExpanded(vacancyId: Long){
        viewModelScope.launch {
            if (expandedIdsState.value.contains(vacancyId)){
                expandedIds.value = expandedIdsState.value.let { it.toMutableList().apply { remove(vacancyId) } }
            } else {
                expandedIds.value = expandedIdsState.value.let { it.toMutableList().apply { add(vacancyId) } }
            }
        }
    }

    fun onLogin(){
        viewModelScope.launch {
            eventsChannel.emit(Event( VacancyPreviewEvent.OnLoginOrRegister))
        }
    }

    fun onRegister(){
        viewModelScope.launch {
            eventsChannel.emit(Event(VacancyPreviewEvent.OnRegister))
        }
    }

    fun onResumeView(){
        viewModelScope.launch {
            loadVacanciesPreview()
        }
    }

    fun logMillisOnPause() {
        pausedAtMillis = System.currentTimeMillis()
    }

    /**
     * Loads the list again when the screen was paused for longer than the session timeout.
     */
    fun resetVacanciesListIfSessionIsExpired() {
        // Zero means logMillisOnPause has not run, so nothing reloads. For example, a pause
        // recorded at 1,000 ms reloads only when a check happens more than sessionTimeout ms after
        // that.
        if (pausedAtMillis != 0L && System.currentTimeMillis() - pausedAtMillis > AppConfig.sessionTimeout) {
            onResumeView()
        }
    }

    fun showDetails(vacancyId: Long){
        viewModelScope.launch {
            eventsChannel.emit(Event(VacancyPreviewEvent.OnDetails(vacancyId)))
        }
    }

    fun showRegisterFirstDialog() {
        viewModelScope.launch {
            eventsChannel.emit(Event(VacancyPreviewEvent.OnRegisterFirstDialog))
        }
    }
}
