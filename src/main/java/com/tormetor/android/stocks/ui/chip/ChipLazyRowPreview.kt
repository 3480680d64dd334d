/*
 * Previews a full-width LazyRow of numbered chip labels, spaced Dimens.spacingMedium apart.
 * ChipRowContent turns the label list into lazy items.
 */
package com.tormetor.android.stocks.ui.chip

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

@Suppress("ComposableLambdaParameterNaming")
@Composable
private fun ChipLazyRowPreview() {
    // The range 0..10 is inclusive, so it gives 11 labels, "Chip 0" through "Chip 10".
    val chips = (0..10).map { "Chip $it" }

    LazyRow(
        modifier = Modifier.fillMaxWidth(1f),
        contentPadding = a.b(Dimens.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        content = ChipRowContent(chips),
    )
}
