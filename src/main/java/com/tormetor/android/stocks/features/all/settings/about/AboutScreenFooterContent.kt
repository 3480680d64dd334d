package com.tormetor.android.stocks.features.all.settings.about

import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
internal fun AboutScreenFooterContent(
    footerText: String,
) {
    // Modifiers apply in chain order, so the vertical padding sits inside whatever fillMaxWidth applies
    // first.
    var modifier: Modifier = Modifier
    val fraction = 1f
    modifier = modifier.fillMaxWidth(fraction)
    modifier = modifier.padding(
        vertical = dimensionResource(R.dimen.margin_small)
    )
    // Uses the same regularTextStyle(14) style as the title, with centred text.
    Text(
        text = footerText,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = regularTextStyle(14)
    )
}
