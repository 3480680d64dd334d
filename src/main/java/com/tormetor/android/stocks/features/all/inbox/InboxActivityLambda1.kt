/*
 * Composable content that starts a SlideNavigator at a fresh InboxScreen, wrapped in the theme by
 * InboxActivityLambda2.
 */
package com.tormetor.android.stocks.features.all.inbox

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.navigation.voyager.SlideNavigator

internal val InboxActivityLambda1: @Composable () -> Unit = {
    SlideNavigator(InboxScreen())
}
