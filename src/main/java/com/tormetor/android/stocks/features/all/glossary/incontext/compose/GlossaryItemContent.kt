/*
 * Draws one lazy-list row by looking up the item at the given index. A term becomes a term row
 * with a remembered press action, a footer is drawn through Footer, and any other item type yields
 * an empty group. Change bits for the scope and the index are worked out first, so the whole row
 * can be skipped when neither changed and the composer is skipping.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryFooter
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryItem
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

internal class GlossaryItemContent(
    private val items: List<GlossaryItem>,
    private val onTermPress: (GlossaryTerm) -> Unit,
    private val dirty: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirtyChanged = changed
        // When the caller set no bits in 0xe, the composer is asked whether the scope changed, and
        // 4 is OR'ed in if it did, 2 if not.
        if ((changed and 0xe) == 0) {
            dirtyChanged = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The index is handled the same way in the 0x70 bits: 32 when it changed, 16 when not.
        // Bits the caller already set there are kept unchanged.
        val withIndex = if ((changed and 0x70) == 0) {
            dirtyChanged or (if (composer.changed(index)) 32 else 16)
        } else {
            dirtyChanged
        }
        // Nothing relevant changed: reuse what was composed before
        if ((withIndex and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The index comes from the lazy list, whose count is items.size in
        // GlossaryLazyListContent, so it stays in range.
        val item = items[index]
        when (item) {
            is GlossaryTerm -> {
                // Each branch opens its own replaceable group with a distinct key, so a change of
                // item type at an index replaces the composed content instead of reusing it.
                composer.startReplaceableGroup(-1753645024)
                val title = item.title
                composer.startReplaceableGroup(511388516)
                // Remembered press action, recreated only when the callback or the item changes
                val invalid = composer.changed(onTermPress) or composer.changed(item)
                var onPress = composer.rememberedValue()
                // Composer.Empty means nothing is remembered at this slot yet, so the first
                // composition always builds the action.
                if (invalid || onPress === Composer.Empty) {
                    onPress = TermPressAction(
                        onTermPress = onTermPress,
                        item = item,
                    )
                    composer.updateRememberedValue(onPress)
                }
                composer.endReplaceableGroup()
                GlossaryTermItem(
                    title = title,
                    onPress = onPress as () -> Unit,
                    composer = composer,
                    changed = 0,
                )
                composer.endReplaceableGroup()
            }
            is GlossaryFooter -> {
                composer.startReplaceableGroup(-1753644944)
                Footer(
                    footer = item,
                    composer = composer,
                    changed = 0,
                )
                composer.endReplaceableGroup()
            }
            else -> {
                // An item that is neither a term nor a footer still opens and closes a group,
                // which keeps the group structure balanced across branches.
                composer.startReplaceableGroup(-1753644918)
                composer.endReplaceableGroup()
            }
        }
    }
}
