/*
 * Draws a badge label from an integer count, styled with boldTextStyle(14) and padded by the small
 * margin on both sides.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun BadgeCount(count: Int) {
    // Any Int is shown exactly as given, so 0 renders "0" and -3 renders "-3", with no hiding or
    // capping here.
    Text(
        text = count.toString(),
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_small)),
        style = boldTextStyle(14),
    )
}
