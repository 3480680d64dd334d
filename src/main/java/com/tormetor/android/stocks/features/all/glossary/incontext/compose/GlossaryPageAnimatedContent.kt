/*
 * Content for an animated-visibility block that shows the glossary list filling all available
 * size, using the stored items, list state and press callback; the scope argument is not used.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryItem
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

internal class GlossaryPageAnimatedContent(
    private val glossaryItems: List<GlossaryItem>,
    private val glossaryListState: LazyListState,
    private val onTermPress: (GlossaryTerm) -> Unit,
    private val dirty: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        GlossaryItemList(
            glossaryItems = glossaryItems,
            listState = glossaryListState,
            onTermPress = onTermPress,
            modifier = Modifier.fillMaxSize(),
            composer = composer,
            changed = 0b110000001000 or (dirty and 0x380),
            default = 0,
        )
    }
}
