/*
 * Renders one Item for the support call option, passing its icon, an empty lambda and true.
 */
package com.tormetor.android.stocks.features.all.settings.support

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R

internal val supportScreenLambda3: @Composable () -> Unit = {
    Item(
        R.string.support_option_call, R.drawable.ic_support_call, {}, true
    )
}
