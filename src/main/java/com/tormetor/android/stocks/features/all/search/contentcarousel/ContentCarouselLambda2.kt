/*
 * Defines the grid-item composable that shows the inspiration header string in 24-size regular
 * text, with normal spacing below it.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * It is typed as a LazyGridItemScope extension, so it can only be called inside a lazy grid item's
 * content block.
 */
internal val contentCarouselHeader: @Composable LazyGridItemScope.() -> Unit = {
    Text(text = stringResource(R.string.get_inspired_screen_header), modifier = Modifier
        .padding(bottom = Dimens.spacingNormal),
        style = regularTextStyle(24))
}
