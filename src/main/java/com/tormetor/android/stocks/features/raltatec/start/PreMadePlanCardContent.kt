/*
 * Lays out the text of a pre-made plan card as a padded column. A bold title sits above a
 * regular-weight subtitle, which is drawn in the theme's on-primary color.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getOnPrimaryColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

class PreMadePlanCardContent(
    private val title: String,
    private val subtitle: String
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(all = Dimens.spacingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = boldTextStyle(16, 0, 0L, 6)
            )
            // The Spacer is sized by padding rather than size, so the padding applies on all
            // sides. The gap between the two texts is therefore twice spacingCardText tall.
            Spacer(modifier = Modifier.padding(Dimens.spacingCardText))

            // Only the subtitle sets a color, so the title keeps whatever content color it
            // inherits from its surroundings.
            Text(
                text = subtitle,
                color = MaterialTheme.colors.getOnPrimaryColor(),
                style = regularTextStyle(14, 0, 0L, 6),
            )
        }
    }
}
