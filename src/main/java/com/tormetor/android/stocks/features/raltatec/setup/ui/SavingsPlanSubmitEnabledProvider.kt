/*
 * Reads state.planValid on each call and serves as the source of the submit button's enabled flag.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

@Suppress("FunctionName")
internal class SavingsPlanSubmitEnabledProvider(
    private val state: SavingsPlanSetupState,
) : () -> Boolean {

    override fun invoke(): Boolean = state.planValid
}
