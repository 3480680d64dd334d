/*
 * Composable lambda that renders followButton with FOLLOWING status and an empty click handler.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val FollowButtonLambda1: @Composable () -> Unit = {
    followButton(FollowStatus.FOLLOWING, {})
}
