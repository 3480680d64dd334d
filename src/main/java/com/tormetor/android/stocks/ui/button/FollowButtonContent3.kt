/*
 * Wraps one FollowButton call in an object: the constructor keeps every argument, and invoke
 * passes all six on unchanged, in the same order.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FollowButtonContent3(
    val status: FollowStatus,
    val onSetFollowingClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val followButtonRes: Int,
    val unfollowButtonRes: Int
) {
    @Composable
    operator fun invoke() {
        FollowButton(status, onSetFollowingClick, modifier, enabled, followButtonRes, unfollowButtonRes)
    }
}
