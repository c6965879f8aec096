/*
 * Emits a browser navigation event for the url to the view model's collectors.
 */
package app.mainflow

class OnNavigateToBrowserCoroutine(private val url: String, private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
       viewModel.navEventFlow.emit(NavEvent.OnNavigateToBrowser(url))
    }

}
