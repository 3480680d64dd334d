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
import com.google.android.gms.internal.mlkit_common.q_2
import com.google.android.gms.internal.mlkit_vision_common.i8_2

/**
 * Pre-made plan card body with the title stacked above the subtitle, aligned to the top start.
 */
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
                style = i8_2.A(16, 0, 0L, 6)
            )
            // Padding on an empty Spacer applies on every side, so the gap between title and
            // subtitle is twice spacingCardText.
            Spacer(modifier = Modifier.padding(Dimens.spacingCardText))

            // The subtitle uses the on-primary colour and a 14 body style, set below the 16 title.
            Text(
                text = subtitle,
                color = MaterialTheme.colors.getOnPrimaryColor(),
                style = q_2.q(14, 0, 0L, 6),
            )
        }
    }
}
