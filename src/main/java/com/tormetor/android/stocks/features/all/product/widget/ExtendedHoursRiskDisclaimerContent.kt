/*
 * Draws the extended-hours risk disclaimer row for the stored market state: an optional state
 * icon, a message with one phrase set in the demi font, and a trailing arrow. The instance is
 * itself the composable lambda, so the Composer and change flags come in through invoke. Market
 * state picks the icon, the bold phrase and the message template. The message is formatted with
 * the phrase first, and the phrase's position is then searched in the result.
 */
package com.tormetor.android.stocks.features.all.product.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.MaisonNeueFonts
import com.tormetor.android.stocks.ui.theme.textStyle
import composeutil.ComposeChangeFlags
import app.marketstate.MarketStateMapper
import app.util.CommonHelpers

internal class ExtendedHoursRiskDisclaimerContent constructor(
    private val market: MarketState
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the flags masked with 0b1011 equal exactly 0b0010 and the composer
        // reports it may skip. For example, 0b0110 masks to 0b0010 and can skip, while 0b0011
        // masks to 0b0011 and draws.
        if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
            val stateNorm = market

            Row(
                verticalAlignment = CommonHelpers.CENTER_VERTICAL_BIAS,
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
                modifier = Modifier.padding(Dimens.spacingLarge)
            ) {
                //Icon
                MarketStateMapper.marketStateIcon(stateNorm).let { iconRes ->
                    if (iconRes != 0) {
                        Image(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(33.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }


                // Disclaimer message with the bold name highlighted, depending on the market state

                val boldText = if (stateNorm == MarketState.PRE_MARKET_OPENED) {
                    ComposeChangeFlags.stringResource(
                        R.string.product_profile_pre_market_risk_disclaimer_bold_name
                    )
                } else {
                    ComposeChangeFlags.stringResource(
                        R.string.product_profile_post_market_risk_disclaimer_bold_name
                    )
                }

                val riskDisclaimerText = if (stateNorm == MarketState.PRE_MARKET_OPENED) {
                    ComposeChangeFlags.formatStringResource(
                        R.string.product_profile_pre_market_risk_disclaimer_message, boldText
                    )
                } else {
                    ComposeChangeFlags.formatStringResource(
                        R.string.product_profile_post_market_risk_disclaimer_message, boldText
                    )
                }

                // indexOf returns the first match, so the span covers the phrase's first
                // appearance in the formatted message. For example, a 10-character phrase at index
                // 12 gives start 12 and an exclusive end of 22.
                val startIndex = riskDisclaimerText.indexOf(boldText)
                val endIndex = startIndex + boldText.length

                val boldSpanStyle = SpanStyle(
                    fontFamily = MaisonNeueFonts.demiFontFamily,
                )

                val stylesList = listOf(
                    AnnotatedString.Range(
                        start = startIndex,
                        end = endIndex,
                        item = boldSpanStyle
                    )
                )

                val descriptionTextAnnotated =
                    AnnotatedString(text = riskDisclaimerText, spanStyles = stylesList)


                Text(
                    text = descriptionTextAnnotated,
                    style = textStyle(14),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_prop_arrow),
                    contentDescription = null,
                    modifier = Modifier,
                )
            }
        } else {
            // This is reached only when the flag test above allows skipping, and it keeps the row
            // that was emitted before.
            composer.skipToGroupEnd()
        }
    }
}
