/*
 * Holds the arguments of a GlossaryItemList call: items, scroll state, press callback, modifier
 * and the flag and default masks. It draws that list again each time it is invoked with a
 * composer.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryItem
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

internal class GlossaryItemListContent(
    private val glossaryItems: List<GlossaryItem>,
    private val listState: LazyListState,
    private val onTermPress: (GlossaryTerm) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        GlossaryItemList(
            glossaryItems = glossaryItems,
            listState = listState,
            onTermPress = onTermPress,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(this.changed or 0b1),
            default = default,
        )
    }
}
