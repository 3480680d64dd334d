/*
 * Draws the collapsed toolbar with the header's title, resolved through the stored Context, and
 * the header's action buttons in its trailing slot.
 */
package com.tormetor.android.stocks.features.all.assetlist

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.appbar.CollapsedToolbar
import com.tormetor.android.stocks.ui.theme.Dimens

class HeaderToolbarContent(
    private val context: Context,
    private val header: AssetListHeader,
    private val onShowSheet: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Kotlin accepts a named argument before a positional one only if it sits in its own
        // position, so modifier must be CollapsedToolbar's first parameter. The title is the
        // positional argument that follows.
        CollapsedToolbar(
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
            header.title.unbox(context)
        ) {
            HeaderActions(header, onShowSheet)
        }
    }
}
