/*
 * Composes SavingsPlanSetupScreen for preview from a given state, three fixed Boolean flags, a
 * sample map from 1–3 to ordinal labels, and seventeen callback objects passed in order.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.Composer

/** Content of [SavingsPlanSetupScreenPreview]: the setup screen with sample data and no-op callbacks. */
internal class SavingsPlanSetupScreenPreviewContent(private val state: SavingsPlanSetupState) : (Composer, Int) -> Unit {
    /**
     * The parent Int is ignored; only the composer is forwarded.
     */
    override fun invoke(value: Composer, parent: Int) { 
        // All arguments are positional, so their order must match SavingsPlanSetupScreen's
        // parameter list exactly; the three trailing Ints are passed as they stand.
        SavingsPlanSetupScreen(
            state,
            true, 
            false, 
            true, 
            mapOf(
               1 to "1st",
               2 to "2nd",
               3 to "3rd"
            ), 
            SavingsPlanSetupScreenPreviewContent1, 
            SavingsPlanSetupScreenPreviewContent2, 
            SavingsPlanSetupScreenPreviewContent3, 
            SavingsPlanSetupScreenPreviewContent4, 
            SavingsPlanSetupScreenPreviewContent5, 
            SavingsPlanSetupScreenPreviewContent6, 
            SavingsPlanSetupScreenPreviewContent7, 
            SavingsPlanSetupScreenPreviewContent8, 
            SavingsPlanSetupScreenPreviewContent9, 
            SavingsPlanSetupScreenPreviewContent10, 
            SavingsPlanSetupScreenPreviewContent11, 
            SavingsPlanSetupScreenPreviewContent12, 
            SavingsPlanSetupScreenPreviewContent13, 
            SavingsPlanSetupScreenPreviewContent14, 
            SavingsPlanSetupScreenPreviewContent15, 
            SavingsPlanSetupScreenPreviewContent16, 
            SavingsPlanSetupScreenPreviewContent17, 
            value, 
            920350136, 920350134, 54
        );
    }
}
