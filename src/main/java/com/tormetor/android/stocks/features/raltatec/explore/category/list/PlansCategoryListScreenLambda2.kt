package com.tormetor.android.stocks.features.raltatec.explore.category.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * Lazy list item shown when there are no categories.
 */
internal val plansCategoryListEmpty: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(vertical = Dimens.contentPadding),
        text = stringResource(id = R.string.gainers_and_losers_empty_message),
        textAlign = TextAlign.Center,
        style = regularTextStyle(16, 0, 0L, 6),
    )
}
