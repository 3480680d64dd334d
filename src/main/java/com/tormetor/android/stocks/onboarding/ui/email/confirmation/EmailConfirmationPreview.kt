/*
 * Renders the scaffold content inside the app theme with fixed sample text, the loader off,
 * verification false, no description and no-op callbacks, so the unverified layout without a
 * description is shown.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Composable
internal fun EmailConfirmationPreview() {
    BuxTheme {
        EmailConfirmationScaffoldContent(
            loading = false,
            verifiedState = false,
            email = "user@mail.example",
            title = "Confirm your e-mail",
            description = null,
            primaryTitle = "Open my e-mail app",
            secondaryTitle = "Didn’t get an e-mail? Resend it",
            onPrimaryClick = { },
            onLinkClick = { },
        )
    }
}
