package com.tormetor.android.stocks.onboarding.debugtool

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal suspend fun OnboardingToolViewModel.autoRun() = with(this@autoRun) {
    // Busy is set before collecting, and empty link lists never reach the collector.
    mutableBusy.value = true
    links
        .map { it.firstOrNull() }
        .filterNotNull()
        .collect(AutoRunCollector(this))
}
