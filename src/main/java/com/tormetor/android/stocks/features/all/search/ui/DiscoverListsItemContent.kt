/*
 * Composes one entry of the discover lists. For each index, it calls ContentCarousel with that
 * carousel, the see-all and asset callbacks, and a modifier built from Dimens.contentPadding.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import com.tormetor.android.stocks.ui.theme.Dimens
import search2.ContentAssetItemCarousel

internal class DiscoverListsItemContent(
    private val items: List<ContentAssetItemCarousel>,
    private val onSeeAllClick: (ContentAssetItemCarousel) -> Unit,
    private val onAssetClick: (ContentAssetItemCarousel, ContentAssetItem) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Uses the same dirty-bit scheme as the carousel cells: 0xe for the scope and 0x70 for the
        // index, filled in from the composer only when the caller left them zero.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // When scope and index are both unchanged, the composer adds 2 and 16. Skipping also needs
        // bit 7 from the caller, as in 128 + 18 = 146.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ContentCarousel(
            items[index],
            onSeeAllClick,
            onAssetClick,
            androidx.compose.foundation.layout.a.o(Modifier, 0.0f, Dimens.contentPadding, 1),
            composer,
            (dirty and 0xe) shr 3 and 0xe,
            0,
        )
    }
}
