/*
 * Stacks three AccountActionItem entries vertically, passing 0, 1 and 100, each with an empty
 * callback.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
fun AccountActionContent() {
    Column {
        AccountActionItem(0, {})
        AccountActionItem(1, {})
        AccountActionItem(100, {})
    }
}
