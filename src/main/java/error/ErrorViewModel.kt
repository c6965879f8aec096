/*
 * Starting observation launches a connectivity watch in the view model scope that emits
 * navigate-up actions into a shared flow, which the fragment collects; stopping cancels that job.
 */
package error

import androidx.lifecycle.ViewModel
import app.resources.StringResources
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import netmonitor.NetMonitorRepository

class ErrorViewModel (
    private val resourcesRepository: StringResources,
    internal val netMonitorRepository: NetMonitorRepository
): ViewModel() {
    /**
     * Holds the running connectivity watch so stopObservingState can cancel it; null while
     * stopped.
     */
    var stateJob: Job? = null

    private val _state = MutableStateFlow(ErrorViewState())
    /**
     * With no replay and no buffer, an action emitted while nobody collects is dropped, and emit
     * suspends until every collector has taken it.
     */
    internal val actions = MutableSharedFlow<ErrorAction>()

    val actionsFlow = actions.asSharedFlow()

    init {
        lazy { ErrorViewModel::class.simpleName }
    }

    /** Watches the connection while the screen is started; the screen closes itself once it is back. */
    fun startObservingState() {
        stateJob = viewModelScope.launch { ViewStartSubscription(this@ErrorViewModel) }
    }

    fun stopObservingState() {
        stateJob?.cancel()
        stateJob = null
    }
}
