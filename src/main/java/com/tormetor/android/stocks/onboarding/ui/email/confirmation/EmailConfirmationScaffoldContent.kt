/*
 * Lays out the confirmation screen as a full-size, start-aligned column that holds either a loader
 * or the content. Every parameter except loading is passed unchanged to EmailConfirmationContent,
 * so that composable decides how verifiedState, a null description and the callbacks appear.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.loader.LoadingBar

@Composable
internal fun EmailConfirmationScaffoldContent(
    loading: Boolean,
    verifiedState: Boolean,
    email: String,
    title: String,
    description: String?,
    primaryTitle: String,
    secondaryTitle: String,
    onPrimaryClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        // While loading, only a centered loader is shown instead of the content
        if (loading) {
            // The box fills the column and centres the loader both horizontally and vertically.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingBar()
            }
        } else {
            // verifiedState and both callbacks are forwarded untouched, and this composable never
            // invokes the callbacks itself.
            EmailConfirmationContent(
                verifiedState = verifiedState,
                email = email,
                title = title,
                description = description,
                primaryTitle = primaryTitle,
                secondaryTitle = secondaryTitle,
                onPrimaryClick = onPrimaryClick,
                onLinkClick = onLinkClick,
            )
        }
    }
}
