/*
 * Captures every argument of a Header call so the header can be drawn later by invoking this
 * object with no arguments. All nine values are passed positionally in their stored order, so that
 * order must match Header's parameters. Swapping fields of the same function type, such as the two
 * () -> Unit callbacks, would still compile but swap their behaviour.
 */
package com.tormetor.android.stocks.features.all.assetlist

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.appbar.HeaderState

class HeaderReplay(
    private val onBackClick: () -> Unit,
    private val context: Context,
    private val header: AssetListHeader,
    private val onDescriptionClick: (FilterTag<*>, ExplainerItem) -> Unit,
    private val onTagChecked: (FilterTag<*>) -> Unit,
    private val onShowSheet: () -> Unit,
    private val onSetQuery: (String) -> Unit,
    private val content: (HeaderState) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        Header(
            onBackClick,
            context,
            header,
            onDescriptionClick,
            onTagChecked,
            onShowSheet,
            onSetQuery,
            content,
            modifier
        )
    }
}
