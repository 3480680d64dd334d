/*
 * Renders a plans category heading: a title over a subtitle, stacked in a left-aligned column.
 */
package com.tormetor.android.stocks.features.raltatec.explore.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun PlansCategoryHeader(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the outer column; the spacers build fresh modifiers,
    // so its settings never reach them.
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            style = boldTextStyle(24, 0, 0L, 6)
        )
        Spacer(modifier = Modifier.height(Dimens.small))
        Text(
            text = subtitle,
            style = regularTextStyle(14, 0, 0L, 6)
        )
        // This trailing gap separates whatever follows the header from the subtitle.
        Spacer(modifier = Modifier.height(Dimens.small))
    }
}
