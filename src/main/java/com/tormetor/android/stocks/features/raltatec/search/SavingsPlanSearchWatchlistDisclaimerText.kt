/*
 * Shows the disclaimer as non-clickable text on a padded rectangular background, after resolving
 * it from its boxed form with the given context.
 */
package com.tormetor.android.stocks.features.raltatec.search

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
fun SavingsPlanSearchWatchlistDisclaimerText(context: Context, disclaimerText: BoxedString) {
    Text(
        text = context.unbox(disclaimerText),
        modifier = Modifier
            .background(MaterialTheme.colors.i(), shape = RectangleShape)
            .padding(Dimens.spacingMedium),
        style = regularTextStyle(12, 0, 0L, 6),
    )
}
