/*
 * Fills a LazyListScope with one chip per tag. The row lambda reads item.tags once and hands k_2.n
 * its size, an id-based key per index, a null content type and a content lambda holding the same
 * list, enabled flag, dirty mask and onTagClick. Per index, the content lambda may return early;
 * otherwise it derives chip colors from LocalColors, caches ChipColors and the click callback in
 * composer groups, and calls Chip.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.k_2
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2
import com.tormetor.android.stocks.ui.chip.Chip
import com.tormetor.android.stocks.ui.chip.ChipColors
import com.tormetor.android.stocks.ui.theme.getBackgroundColor
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import functions.FourArgFunction
import search2.SelectableTag

/**
 * Fills the tags row with one chip per tag, keyed by the tag id.
 */
internal class SavingsPlanSearchItemTagsRowLambda(
    private val item: Tags,
    private val enabled: Boolean,
    private val dirty: Int,
    private val onTagClick: (SelectableTag) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(`$this$LazyRow`: LazyListScope) {
        val tags: List<SelectableTag> = item.tags
        // Index 2 maps to tags[2].id, so tags with equal ids get equal keys; every content type is
        // null.
        val key: ((SelectableTag) -> Any?)? = { tag: SelectableTag -> tag.id }
        val contentType: (SelectableTag) -> Any? = { null }
        // An empty list gives a count of 0.
        val size = tags.size
        val keyForIndex: ((Int) -> Any?)? = if (key != null) {
            { index: Int -> key(tags[index]) }
        } else {
            null
        }
        val contentTypeForIndex = { index: Int -> contentType(tags[index]) }
        val content = g8_2.d(
            -632812321,
            SavingsPlanSearchItemTagContentLambda(tags, enabled, dirty, onTagClick),
            true
        )
        (`$this$LazyRow` as k_2).n(size, keyForIndex, contentTypeForIndex, content)
    }
}

/**
 * Chip of a single tag; clicking it reports the tag with its selection flipped.
 */
internal class SavingsPlanSearchItemTagContentLambda(
    private val tags: List<SelectableTag>,
    private val enabled: Boolean,
    private val dirty: Int,
    private val onTagClick: (SelectableTag) -> Unit
) : FourArgFunction {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // Casts the untyped arguments, with index and changed converted via Number.toInt; a wrong
        // type throws ClassCastException.
        invoke(scope as LazyItemScope, (index as Number).toInt(), composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var itemDirty = changed
        // With no bits of 0xe in changed, f on scope adds 4 when true, else 2.
        if ((changed and 0xe) == 0) {
            itemDirty = changed or (if ((composer as o_2).f(scope)) 4 else 2)
        }
        // Likewise, with the 0x70 bits empty, d on index adds 32 or 16.
        if ((changed and 0x70) == 0) {
            itemDirty = itemDirty or (if ((composer as o_2).d(index)) 32 else 16)
        }
        // 0x2db keeps bits 0,1,3,4,6,7,9 and 146 is bits 1,4,7, so bit 7 must come from changed.
        // With changed 0 and both answers false the value is 18, which composes; changed 128 gives
        // 146 and lets B() decide whether V() runs and the call returns.
        if ((itemDirty and 0x2db) == 146) {
            val skippingComposer = composer as o_2
            if (skippingComposer.B()) {
                skippingComposer.V()
                return
            }
        }
        // An index outside tags throws IndexOutOfBoundsException.
        val tag = tags[index]
        val modifier = Modifier.fillMaxSize()
        val selected = tag.selected
        // Kotlin's uppercase() applies locale-invariant rules.
        val text = tag.tag.name.uppercase()
        val composerImpl = composer as o_2
        composerImpl.b0(1580973459)
        val colorsLocal = LocalColors
        // When disabled, 0.5 goes to s_2.b only with the unselected content and border colors.
        val alpha = if (enabled) 1.0f else 0.5f
        val selectedColor = (composerImpl.l(colorsLocal) as Colors).g()
        val selectedContentColor = contentColorFor(selectedColor, composerImpl)
        val unselectedColor = (composerImpl.l(colorsLocal) as Colors).a()
        val unselectedContentColor = s_2.b(contentColorFor(unselectedColor, composerImpl), alpha)
        val unselectedBorderColor = s_2.b((composerImpl.l(colorsLocal) as Colors).g(), alpha)
        val rippleColor = getBackgroundColor(composerImpl.l(colorsLocal) as Colors)
        val colorKeys = arrayOf(
            s_2(selectedColor),
            s_2(selectedContentColor),
            s_2(unselectedColor),
            s_2(unselectedContentColor),
            s_2(unselectedBorderColor)
        )
        // Chip colors are cached until one of the key colors changes
        composerImpl.b0(-568225417)
        var colorsInvalid = false
        // The or operator does not short-circuit, so all five keys reach f each time; any true
        // result rebuilds ChipColors.
        for (i in 0 until 5) {
            colorsInvalid = colorsInvalid or composerImpl.f(colorKeys[i])
        }
        var colors = composerImpl.F()
        val empty = i_2.a
        if (colorsInvalid || colors === empty) {
            colors = ChipColors(
                tagContentColorSelected = selectedContentColor,
                tagContentColorUnselected = unselectedContentColor,
                tagBackgroundColorSelected = selectedColor,
                tagBackgroundColorUnselected = unselectedColor,
                tagBorderColorSelected = selectedColor,
                tagBorderColorUnselected = unselectedBorderColor,
                tagRippleColor = rippleColor
            )
            composerImpl.m0(colors)
        }
        // Closes the colors group; the next t(false) closes the group opened by b0(1580973459).
        composerImpl.t(false)
        val chipColors = colors as ChipColors
        composerImpl.t(false)
        val chipContent = SavingsPlanSearchListSingletons.searchListContentFourth
        composerImpl.b0(511388516)
        val clickInvalid = composerImpl.f(onTagClick) or composerImpl.f(tag)
        var onClick = composerImpl.F()
        if (clickInvalid || onClick === empty) {
            // Reports a new SelectableTag with the flag inverted, e.g. selected true reports
            // false; this code writes nothing back to tags.
            onClick = { onTagClick(SelectableTag(tag.tag, !tag.selected)) }
            composerImpl.m0(onClick)
        }
        composerImpl.t(false)
        // The flags keep only dirty's 0x380 bits plus 0x30006, e.g. dirty 0xFFF gives 0x30386.
        Chip(
            modifier,
            selected,
            enabled,
            text,
            chipColors,
            chipContent,
            onClick as () -> Unit,
            composer,
            dirty and 0x380 or 0x30006,
            0
        )
    }
}
