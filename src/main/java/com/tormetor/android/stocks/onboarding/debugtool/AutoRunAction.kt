/*
 * Runs the view model's autoRun in its own coroutine scope on click; autoRun marks the tool busy,
 * then hands the first link of each emitted list to an AutoRunCollector.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

data class AutoRunAction(
    private val onAutoRunClick: () -> Unit,
) : () -> Unit {
    constructor(viewModel: OnboardingToolViewModel) : this({
        viewModel.viewModelScope.launch {
            viewModel.autoRun()
        }
    })

    override fun invoke() {
        onAutoRunClick.invoke()
    }
}

internal suspend fun OnboardingToolViewModel.autoRun() = with(this@autoRun) {
    mutableBusy.value = true
    // Empty lists and lists whose first entry is null are dropped before the collector sees them.
    links
        .map { it.firstOrNull() }
        .filterNotNull()
        .collect(AutoRunCollector(this))
}
