/*
 * Ignores the Int it receives, so choosing a value changes nothing.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

/** No-op preview callback. */
internal object SavingsPlanSetupScreenPreviewContent4 : (Int) -> Unit {
    override fun invoke(it: Int) { }
}
