/*
 * Renders the row at a given index of one section's item list as a LogbookItem with padding and a
 * test tag. The click handler is remembered per callback and entry, so recomposition with the same
 * pair reuses the same LogbookItemClickLambda instance and does not create a new one.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.utils.extension.unbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.tormetor.android.stocks.ui.theme.Dimens

internal class LogbookItemsItemContent(
    private val items: List<LogbookItem>,
    private val onLogbookEntryClick: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The lazy list passes indices from 0 up to count minus one, and count is this list's
        // size.
        val logbookEntry = items[index]
        // The context is read in composition because unbox is called on it to build the tag from
        // title and label.
        val context = LocalContext.current
        val onClick = remember(onLogbookEntryClick, logbookEntry) {
            LogbookItemClickLambda(onLogbookEntryClick, logbookEntry)
        }
        // The test tag joins the title and label, so two entries with equal titles and labels get
        // the same tag.
        LogbookItem(
            logbookEntry,
            onClick = onClick,
            modifier = Modifier
                .padding(
                    top = Dimens.spacingMedium,
                    bottom = Dimens.itemSpacingBottom,
                )
                .testTag(
                    context.unbox(logbookEntry.title) + context.unbox(logbookEntry.label)
                ),
        )
    }
}
