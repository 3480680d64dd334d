/*
 * Calls SavingsPlanSetupScreenPreview again with the captured state and the new composer, and
 * passes changed through ComposeFlags.updateChangedFlags.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.Composer
import util.ComposeFlags

/** Calls [SavingsPlanSetupScreenPreview] again with updated changed flags. */
internal class SavingsPlanSetupScreenPreviewUpdate(
    private val state: SavingsPlanSetupState,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(value: Composer, parent: Int) { 
        // The lowest bit is set first, so changed 6 becomes 7; the parent Int is unused.
        SavingsPlanSetupScreenPreview(state, value, ComposeFlags.updateChangedFlags(changed or 1)); 
    }
}
