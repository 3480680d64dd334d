/*
 * Draws the collapsed toolbar's filter button for the asset list header and calls onShowSheet when
 * it is tapped.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.appbar.CollapsedActionButton

internal class AssetListHeaderFilterIcon(private val header: AssetListHeader, private val onShowSheet: () -> Unit) {
    @Composable
    operator fun invoke() {
        // Any action other than FilterAction composes nothing here, so the button only exists for
        // filterable lists.
        if (header.action is FilterAction) {
            CollapsedActionButton(drawable = R.drawable.ic_filter) {
                onShowSheet()
            }
        }
    }
}
