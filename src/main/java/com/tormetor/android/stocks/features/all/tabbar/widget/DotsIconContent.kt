/*
 * Holds a modifier so that invoking this object composes DotsIcon with it.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DotsIconContent(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        DotsIcon(modifier)
    }
}
