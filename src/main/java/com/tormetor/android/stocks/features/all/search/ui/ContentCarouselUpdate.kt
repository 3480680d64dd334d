/*
 * Holds the arguments of one ContentCarousel call and invokes it again with them, ignoring the Int
 * it is given.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import recompose.RecomposeFlags
import search2.ContentAssetItemCarousel

internal class ContentCarouselUpdate(
    private val list: ContentAssetItemCarousel,
    private val onSeeAllClick: (ContentAssetItemCarousel) -> Unit,
    private val onAssetClick: (list: ContentAssetItemCarousel, item: ContentAssetItem) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    /**
     * Bit 0, the force bit in Compose's changed-flag convention, is set on the stored flags before
     * they pass through RecomposeFlags.updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) = ContentCarousel(
        list,
        onSeeAllClick,
        onAssetClick,
        modifier,
        composer,
        RecomposeFlags.updateChangedFlags(changed or 1),
        default,
    )
}
