/*
 * Renders followButton with LOADING status and an empty handler, the same call as
 * FollowButtonLambda3.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val FollowButtonLambda6: @Composable () -> Unit = {
    followButton(FollowStatus.LOADING, {})
}
