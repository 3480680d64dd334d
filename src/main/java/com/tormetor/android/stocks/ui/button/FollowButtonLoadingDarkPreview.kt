/*
 * Renders a FollowButton in the LOADING state under BuxTheme with darkTheme set, using a click
 * handler that does nothing.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class FollowButtonLoadingDarkPreview {
    @Composable
    operator fun invoke() {
        BuxTheme(darkTheme = true) {
            FollowButton(status = FollowStatus.LOADING, onSetFollowingClick = {})
        }
    }
}
