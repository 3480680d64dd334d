/*
 * Renders SaveDraftScreen with fixed English texts and empty click handlers, so pressing either
 * button or close triggers no action.
 */
package com.tormetor.android.stocks.features.raltatec.draft

import androidx.compose.runtime.Composable

internal object SaveDraftScreenLambda {

    @Composable
    operator fun invoke() = SaveDraftScreen(
        title = "Save changes and continue later",
        description = "You can save an unfinished draft of your plan and return to it later",
        primaryActionText = "Yes, save a draft",
        secondaryActionText = "No, exit without saving",
        onPrimaryClick = {},
        onSecondaryClick = {},
        onCloseClick = {},
    )
}
