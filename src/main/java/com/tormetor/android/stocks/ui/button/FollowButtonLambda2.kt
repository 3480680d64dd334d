/*
 * Composable lambda that renders followButton with NOT_FOLLOWING status and an empty click
 * handler.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val FollowButtonLambda2: @Composable () -> Unit = {
    followButton(FollowStatus.NOT_FOLLOWING, {})
}
