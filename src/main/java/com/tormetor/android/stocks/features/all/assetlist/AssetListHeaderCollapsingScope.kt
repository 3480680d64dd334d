/*
 * Adds the asset list header to a lazy list as exactly one item, whose content is drawn by
 * AssetListHeaderItem with the same context, header and description click callback.
 */
package com.tormetor.android.stocks.features.all.assetlist

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.AnnotatedString

internal class AssetListHeaderCollapsingScope(
    private val context: Context,
    private val header: AssetListHeader,
    private val onDescriptionClick: (AnnotatedString, Int) -> Unit,
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The item content receives a LazyItemScope, which is passed straight to the header item's
        // invoke.
        scope.item { AssetListHeaderItem(context, header, onDescriptionClick).invoke(this) }
    }
}
