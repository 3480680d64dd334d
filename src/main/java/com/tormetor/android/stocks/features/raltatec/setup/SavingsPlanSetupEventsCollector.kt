package com.tormetor.android.stocks.features.raltatec.setup

// Hands every item emitted by the view model to handleError
private suspend fun SavingsPlanSetupFragment.collectEvents() {
    // Being suspend, this can only be started from a coroutine.
    kotlin.reflect.jvm.internal.impl.load.java.lazy.a.d(viewModel.events) { handleError(it) }
}
