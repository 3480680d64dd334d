/*
 * Renders a navigation icon for a header slot that receives a HeaderState, and routes the icon's
 * click to the stored back callback.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.appbar.HeaderState
import com.tormetor.android.stocks.ui.appbar.NavIcon

internal class HeaderStateLambda(private val onBackClick: () -> Unit) {
    @Composable
    operator fun invoke(it: HeaderState) {
            NavIcon(onBackClick = onBackClick)
        }
}
