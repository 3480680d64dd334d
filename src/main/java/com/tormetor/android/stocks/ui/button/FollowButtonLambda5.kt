/*
 * Renders followButton with NOT_FOLLOWING status and an empty handler, the same call as
 * FollowButtonLambda2.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable

internal val FollowButtonLambda5: @Composable () -> Unit = {
    followButton(FollowStatus.NOT_FOLLOWING, {})
}
