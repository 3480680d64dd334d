/*
 * Discards the String passed in; the preview state does not change.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

/** No-op preview callback. */
internal object SavingsPlanSetupScreenPreviewContent6 : (String) -> Unit {
    override fun invoke(it: String) { }
}
