/*
 * Fills the header's navigation slot with a back icon wired to the stored callback, ignoring the
 * HeaderState passed in.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.appbar.HeaderState
import com.tormetor.android.stocks.ui.appbar.NavIcon

class HeaderNavContent(
    private val onBackClick: () -> Unit
) {
    @Composable
    operator fun invoke(state: HeaderState) {
        NavIcon(onBackClick = onBackClick)
    }
}
