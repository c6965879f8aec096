/*
 * Replaces the view model's command value with a fresh LOGIN event.
 */
package ru.brametra.android.web.ui.web

import app.support.Event

suspend fun unauthorizedError(viewModel: WebViewModel) {
    viewModel.command.value = Event(WebViewModel.Command.LOGIN)
}
