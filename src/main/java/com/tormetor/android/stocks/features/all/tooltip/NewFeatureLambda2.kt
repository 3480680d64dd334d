/*
 * Calls NewFeatureNotification with default arguments, as preview content.
 */
package com.tormetor.android.stocks.features.all.tooltip

import androidx.compose.runtime.Composable

internal val NewFeatureLambda2: @Composable () -> Unit = {
    NewFeatureNotification()
}
