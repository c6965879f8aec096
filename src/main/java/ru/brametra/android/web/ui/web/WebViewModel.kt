package ru.brametra.android.web.ui.web

import androidx.lifecycle.ViewModel

// Shell until the web-screen issue writes this view model: only the members MainActivity uses.
class WebViewModel : ViewModel() {
    fun onTriggerSpecialDeepLinkCommand(command: String, channel: String) = Unit
}
