/*
 * Draws the French waiver prompt as a horizontally centred column: an illustration, a bold title,
 * a regular message and a full-width primary button. Tapping the button calls onAgreeClick. It
 * defaults to an empty lambda, so the button does nothing unless a caller passes a handler.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun FrenchWaiverScreen(onAgreeClick: () -> Unit = {}) {

    Column(
        Modifier.padding(horizontal = Dimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // With contentDescription set to null, accessibility services treat the illustration as
        // decorative and give it no spoken label.
        Image(
            painter = painterResource(R.drawable.ic_illustrations_link_bankaccount),
            contentDescription = null,
            modifier = Modifier
                .padding(top = Dimens.spacingMedium)
                .height(150.dp)
        )

        // TextAlign.Center centres the lines inside the text itself, while the Column's
        // CenterHorizontally only places the text block.
        Text(
            text = stringResource(R.string.deposit_landing_french_waiver_title),
            modifier = Modifier
                .padding(top = Dimens.spacingRegular),
            textAlign = TextAlign.Center,
            style = boldTextStyle(0, 0, 0L, 7),
        )

        Text(
            text = stringResource(R.string.deposit_landing_french_waiver_message),
            modifier = Modifier
                .padding(top = Dimens.spacingSmall),
            textAlign = TextAlign.Center,
            style = regularTextStyle(16, 0, 0L, 6),
        )

        // fillMaxWidth stretches the button across the column, within the horizontal spacingLarge
        // padding set on the Column.
        primaryButton(
            modifier = Modifier
                .padding(top = Dimens.spacingSmall)
                .fillMaxWidth(),
            text = stringResource(R.string.deposit_landing_french_waiver_button),
            onClick = { onAgreeClick() }
        )
    }
}
