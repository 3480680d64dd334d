/*
 * Renders the calendar screen title from a string resource, stretched to full width with
 * side_margin horizontal padding and the style returned by textStyle(24).
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.google.android.gms.internal.mlkit_common.textStyle

/**
 * Screen title text spanning the full width.
 */
object SelraLixScreenLambda11 {

    @Composable
    operator fun invoke() {
        // fillMaxWidth comes before padding, so the padding insets the text inside the full width
        // instead of adding space outside it.
        Text(
            text = stringResource(R.string.calendar_screen_title),
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = dimensionResource(R.dimen.side_margin)),
            style = textStyle(24)
        )
    }
}
