/*
 * Receives callbacks from the page's JavaScript and turns them into view-model work for the
 * browser screen. It looks up the view model through the fragment on every call, so the fragment's
 * view model must be available before the page calls in.
 */
package browser

import androidx.lifecycle.viewModelScope
import app.webview.JsHandlerListener
import kotlinx.coroutines.launch
import ru.brametra.android.web.ui.browser.BrowserFragment

class BrowserJsBridge(private val fragment: BrowserFragment) : JsHandlerListener {

    private val viewModel: BrowserViewModel
        get() = fragment.viewModel

    /**
     * The value is saved before the emit, so the repository already holds it when the fragment
     * navigates to the splash screen; the emit is lost if nothing collects actions at that moment.
     */
    override fun onPromoHandle(pei: String) {
        viewModel.viewModelScope.launch {
            viewModel.userRepository.savePei(pei)
            viewModel.channel.emit(BrowserAction.OnNavigateToBrowser)
        }
    }

    override fun onNotificationsSettings() {}

    override fun onShowNotification(
        title: String,
        body: String?,
        channelId: String,
        imageUrl: String,
        link: String?,
        notificationId: Int?,
    ) {
        TODO("Not yet implemented")
    }

    override fun onAvatarChange() {

    }

    override fun onDisconnectInternet() {

    }

    override fun onMessageRead(messageId: Int?) {

    }

    override fun onInitializedData() {

    }

    override fun onEnterKeyboardPressed() {

    }
}
