package ru.brametra.android.web.ui.register.profile

import androidx.lifecycle.LifecycleCoroutineScope
import app.profile.CitySearchCollectorJob
import app.profile.CountrySearchCollectorJob
import app.profile.MetroChipsCollectorEight
import app.profile.MetroChipsCollectorSeven
import app.profile.MetroHintCollectorNine
import kotlinx.coroutines.launch

// The screen's collectors as the fragment launches them: each collects its flow of the view model.
internal fun LifecycleCoroutineScope.launch(block: CountrySearchCollectorJob) = launch { block.invokeSuspend() }

internal fun LifecycleCoroutineScope.launch(block: CitySearchCollectorJob) = launch { block.invokeSuspend() }

internal fun LifecycleCoroutineScope.launch(block: MetroChipsCollectorSeven) = launch { block.invokeSuspend() }

internal fun LifecycleCoroutineScope.launch(block: MetroChipsCollectorEight) = launch { block.invokeSuspend() }

internal fun LifecycleCoroutineScope.launch(block: MetroHintCollectorNine) = launch { block.invokeSuspend() }
