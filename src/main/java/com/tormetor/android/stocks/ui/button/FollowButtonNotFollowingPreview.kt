/*
 * Renders a FollowButton in the NOT_FOLLOWING state under the default BuxTheme, using a click
 * handler that does nothing.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class FollowButtonNotFollowingPreview {
    @Composable
    operator fun invoke() {
        BuxTheme {
            FollowButton(status = FollowStatus.NOT_FOLLOWING, onSetFollowingClick = {})
        }
    }
}
