/*
 * Draws the expanded asset list header from an AssetListHeader: the title is unboxed against the
 * context, and the description is shown as given. Description clicks go through an
 * AssetListHeaderDescriptionClick built over the same header and callback, so taps are ignored
 * when the header has no description.
 */
package com.tormetor.android.stocks.features.all.assetlist

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.appbar.ExpandedHeader
import com.tormetor.android.stocks.ui.theme.Dimens

internal class AssetListHeaderItem(
    private val context: Context,
    private val header: AssetListHeader,
    private val onDescriptionClick: (AnnotatedString, Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ExpandedHeader(
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
            title = header.title.unbox(context),
            description = header.description,
            onDescriptionClick = remember(header, onDescriptionClick) {
                AssetListHeaderDescriptionClick(header, onDescriptionClick)
            },
        )
    }
}
