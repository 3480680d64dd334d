/*
 * Composable lambda that renders followButton with LOADING status and an empty click handler.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val FollowButtonLambda3: @Composable () -> Unit = {
    followButton(FollowStatus.LOADING, {})
}
