/*
 * Emits one CalendarTab per entry of allTabs and marks only the entry whose position equals
 * selectedTabIndex as selected. Each tab's label comes from its string resource, and each tab gets
 * a click handler that is kept across recompositions. The whole loop is skipped when the flags
 * report no change and the composer allows skipping.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composer
import composeutil.ComposeUtil
import kotlin.Unit

internal class CalendarTabBarTabsContent(
    private val allTabs: Array<CalendarTabs>,
    private val selectedTabIndex: Int,
    private val onTabChange: (CalendarTabs) -> Unit,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        for ((index, tab) in allTabs.withIndex()) {
            val label = ComposeUtil.stringResource(tab.res, composer)
            // With three tabs and selectedTabIndex 1, only the second tab is selected. An
            // out-of-range index leaves every tab unselected.
            val selected = selectedTabIndex == index
            // Remembers the click handler, keyed by the callback and the tab index
            composer.startReplaceableGroup(511388516)
            val keysChanged = composer.changed(onTabChange) or composer.changed(index as Any)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, so the first composition always creates
            // a handler. Later passes build a new one only when onTabChange or index differs from
            // the previous pass.
            if (keysChanged || onClick == Composer.Empty) {
                onClick = CalendarTabChangeHandler(onTabChange, index)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            CalendarTab(0, composer, label, onClick as () -> Unit, selected)
        }
    }
}
