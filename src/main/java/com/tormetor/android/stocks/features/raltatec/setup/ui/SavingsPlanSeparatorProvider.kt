/*
 * Exposes the currency separator from state.currencySettings as a lambda, which reads it again on
 * each call.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

@Suppress("FunctionName")
internal class SavingsPlanSeparatorProvider(
    private val state: SavingsPlanSetupState,
) : () -> String {

    override fun invoke(): String = state.currencySettings.separator
}
