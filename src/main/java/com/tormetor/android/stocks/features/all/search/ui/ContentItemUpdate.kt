/*
 * Keeps the arguments of one ContentItem call and invokes it again with them. Bit 0 is set on the
 * stored changed flags, and the Int argument is ignored.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import recompose.RecomposeFlags

internal class ContentItemUpdate(
    private val item: ContentAssetItem,
    private val onAssetClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) =
        ContentItem(item, onAssetClick, modifier, composer, RecomposeFlags.updateChangedFlags(changed or 1), default)
}
