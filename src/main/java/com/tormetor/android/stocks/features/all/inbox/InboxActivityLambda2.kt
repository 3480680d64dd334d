/*
 * Root composable for InboxActivity that applies BuxTheme around the navigator content of
 * InboxActivityLambda1.
 */
package com.tormetor.android.stocks.features.all.inbox

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal val InboxActivityLambda2: @Composable () -> Unit = {
    BuxTheme(content = InboxActivityLambda1)
}
