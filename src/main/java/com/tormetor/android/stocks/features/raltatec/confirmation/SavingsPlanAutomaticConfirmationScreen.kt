package com.tormetor.android.stocks.features.raltatec.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.BuxTheme

/**
 * Preview with a no-op done callback, so clicks do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun AutomaticConfirmationPreview() {
    BuxTheme(true) {
        AutomaticConfirmation(onDoneClick = {})
    }
}

/**
 * Preview with no-op callbacks for both buttons.
 */
@Preview(showBackground = true)
@Composable
private fun AutomaticConfirmationWithConnectBankAccountPreview() {
    BuxTheme(true) {
        AutomaticConfirmationWithConnectBankAccount(
            onTransferClick = {},
            onDoThisLaterClick = {}
        )
    }
}
