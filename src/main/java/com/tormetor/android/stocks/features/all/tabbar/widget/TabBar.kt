/*
 * Sealed base for the bottom tabs. Each subclass supplies an index and its label and icon
 * resources, and options builds the Voyager TabOptions that title and icon read.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

/**
 * Index is converted with toUShort, which keeps only the low 16 bits, so -1 becomes 65535.
 */
sealed class TabBar(val index: Int) : UniqueScreen(), Tab {
    abstract val labelRes: Int
    abstract val selectedRes: Int
    abstract val unselectedRes: Int

    /**
     * TabOptions is built without an icon argument, so this returns that constructor's default.
     */
    val icon: Painter?
        @Composable get() = options.icon

    override val options: TabOptions
        @Composable
        get() {
            // Built on every composition, but only the first instance is kept
            val tabOptions = TabOptions(index.toUShort(), stringResource(labelRes))
            // Because the first value is kept, a later change of locale or labelRes does not show
            // until this leaves composition.
            return remember { tabOptions }
        }

    val title: String
        @Composable get() = options.title
}
