/*
 * Lays out one row of the payment method selector: an icon, then a column with the title and a
 * caller-supplied description, then a trailing arrow image. The whole row is the click target. The
 * description lambda, such as PaymentMethodAutomatedContent, runs inside the title column, so its
 * content stacks under the title.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.material.LocalColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class PaymentMethodItemContent(
        private val modifier: Modifier,
        private val enabled: Boolean,
        private val onClick: () -> Unit,
        private val icon: Int,
        private val title: Int,
        private val description: @Composable ColumnScope.() -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Passing enabled to clickable makes a disabled row ignore taps while it is still drawn.
        Row(
                modifier = modifier.fillMaxWidth()
                        .padding(bottom = Dimens.spacingSmall)
                        .clickable(enabled = enabled, onClick = onClick)
                        // Disabled methods are shown dimmed
                        .alpha(
                                alpha = if (enabled) {
                                    1f
                                } else {
                                    0.5f
                                }
                        ),
                verticalAlignment = Alignment.Top
        ) {
            // The icon is a drawable resource id. A null content description marks the image as
            // decorative, so accessibility services skip it.
            Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.b().padding(end = Dimens.iconSpacing)
            )
            // weight(1f, fill = true) gives this column all the width left over after the two
            // images, so a long title wraps instead of pushing the arrow off the row.
            Column(
                    modifier = Modifier
                            .padding(end = Dimens.spacingSmall)
                            .weight(weight = 1f, fill = true)
            ) {
                // title is a string resource id that is resolved here, not a ready-made string.
                Text(
                        text = stringResource(id = title),
                        modifier = Modifier.padding(bottom = Dimens.textSpacing),
                        color = LocalColors.current.getContentColor(),
                        style = boldTextStyle(18, 0, 0L, 6)
                )
                // Invoked with this column as receiver, so whatever the description emits is
                // stacked below the title.
                description()
            }
            // The trailing arrow also has no content description and is skipped by accessibility
            // services like the icon.
            Image(
                    painter = painterResource(id = R.drawable.ic_prop_arrow),
                    contentDescription = null,
                    modifier = Modifier.b()
            )
        }
    }
}
