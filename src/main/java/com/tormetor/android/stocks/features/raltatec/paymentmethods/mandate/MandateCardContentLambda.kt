/*
 * Lays out a card's body as a padded Column and runs the caller's ColumnScope content inside it.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import layout.Alignments

internal class MandateCardContentLambda(private val content: @Composable ColumnScope.() -> Unit) {
    @Composable
    operator fun invoke() {
            // Horizontal padding uses the large spacing and vertical padding the small one, and
            // children are separated by the small spacing, so the gaps between rows match the top
            // and bottom inset.
            Column(
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
                horizontalAlignment = Alignments.cardContent
            ) {
                content()
            }
        }
}
