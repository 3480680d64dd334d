/*
 * Renders a FollowButton in the NOT_FOLLOWING state under BuxTheme with darkTheme set, using a
 * click handler that does nothing.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class FollowButtonNotFollowingDarkPreview {
    @Composable
    operator fun invoke() {
        BuxTheme(darkTheme = true) {
            FollowButton(status = FollowStatus.NOT_FOLLOWING, onSetFollowingClick = {})
        }
    }
}
