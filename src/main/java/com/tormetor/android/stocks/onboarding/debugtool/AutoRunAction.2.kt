package com.tormetor.android.stocks.onboarding.debugtool

data class AutoRunAction(
    private val onAutoRunClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAutoRunClick.invoke()
    }
}
