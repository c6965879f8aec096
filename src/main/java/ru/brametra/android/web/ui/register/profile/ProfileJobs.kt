/*
 * Adds one launch overload per collector type. Each overload starts a coroutine in the lifecycle
 * scope that runs the collector's invokeSuspend, so cancelling the scope stops the collector too.
 */
package ru.brametra.android.web.ui.register.profile

import androidx.lifecycle.LifecycleCoroutineScope
import app.profile.CitySearchCollectorJob
import app.profile.CountrySearchCollectorJob
import app.profile.SelectedStationsCollector
import app.profile.MetroSuggestionsCollector
import app.profile.MetroHintCollector
import kotlinx.coroutines.launch

// The screen's collectors as the fragment launches them: each collects its flow of the view model.
internal fun LifecycleCoroutineScope.launch(block: CountrySearchCollectorJob) = launch { block.invokeSuspend() }

/**
 * The overload is chosen by the collector's static type, so call sites pass the collector object
 * as it is.
 */
internal fun LifecycleCoroutineScope.launch(block: CitySearchCollectorJob) = launch { block.invokeSuspend() }

internal fun LifecycleCoroutineScope.launch(block: MetroSuggestionsCollector) = launch { block.invokeSuspend() }

internal fun LifecycleCoroutineScope.launch(block: SelectedStationsCollector) = launch { block.invokeSuspend() }

internal fun LifecycleCoroutineScope.launch(block: MetroHintCollector) = launch { block.invokeSuspend() }
