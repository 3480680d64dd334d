/*
 * Adds a lazy-list row for the first header, cast from the generic item, with horizontal padding.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

fun LazyListScope.SavingsPlanSearchFirstItem(item: SavingsPlanSearchItem) {
    item {
        // Passes true where the section-header row passes its caller's enabled flag.
        SavingsPlanSearchHeader(
            (item as SavingsPlanSearchFirstHeader).header,
            true,
            Modifier.padding(horizontal = Dimens.spacingLarge),
        )
    }
}
