/*
 * Exposes state.inputting as a Boolean-returning lambda, which reads it again on each call.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

@Suppress("FunctionName")
internal class SavingsPlanInputtingProvider(
    private val state: SavingsPlanSetupState,
) : () -> Boolean {

    override fun invoke(): Boolean = state.inputting
}
