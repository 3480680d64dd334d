/*
 * Does nothing when invoked; stands in for a no-argument screen action.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

/** No-op preview callback. */
internal object SavingsPlanSetupScreenPreviewContent2 : () -> Unit {
    override fun invoke() { }
}
