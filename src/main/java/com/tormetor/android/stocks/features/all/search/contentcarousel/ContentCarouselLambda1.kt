/*
 * Holds the composable that shows the inspiration screen title from string resources in 14-size
 * regular text.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

internal val contentCarouselTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.get_inspired_screen_title), style = regularTextStyle(14))
}
