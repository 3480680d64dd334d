/*
 * Renders followButton with FOLLOWING status and an empty handler, the same call as
 * FollowButtonLambda1.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val FollowButtonLambda4: @Composable () -> Unit = {
    followButton(FollowStatus.FOLLOWING, {})
}
