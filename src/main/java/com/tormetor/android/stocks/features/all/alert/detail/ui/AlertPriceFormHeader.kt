/*
 * Renders the alert price entry header string as one Text, centered and padded horizontally with
 * the theme's large spacing in regular-weight size-14 style.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
fun AlertPriceFormHeader() {
    // The padding is horizontal only, so the centered text is aligned within the width left after
    // the large inset on each side.
    Text(
        text = stringResource(id = R.string.alert_price_entry_header),
        modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
        style = regularTextStyle(14),
        textAlign = TextAlign.Center,
    )
}
