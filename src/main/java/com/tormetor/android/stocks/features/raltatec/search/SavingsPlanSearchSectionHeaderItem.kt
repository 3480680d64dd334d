/*
 * Adds a lazy-list row for a section header, cast from the generic item, with horizontal padding
 * and the caller's enabled flag.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

fun LazyListScope.SavingsPlanSearchSectionHeaderItem(item: SavingsPlanSearchItem, enabled: Boolean) {
    item {
        SavingsPlanSearchHeader(
            (item as SavingsPlanSearchSectionHeader).header,
            enabled,
            Modifier.padding(horizontal = Dimens.spacingLarge),
        )
    }
}
