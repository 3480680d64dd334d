/*
 * Composable that emits nothing, for a composable parameter that needs content but should draw
 * none.
 */
package com.tormetor.android.stocks.features.all.inbox

import androidx.compose.runtime.Composable

internal val InboxScreenLambda2: @Composable () -> Unit = {}
