/*
 * Builds the content of a tab-bar row: a gift icon tinted with the theme background colour,
 * followed by the label text passed in.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * Returns a lambda that captures mgmLabel, for use in any slot that takes RowScope content. The
 * icon has a null content description, so only the text describes the entry.
 */
internal fun TabBarFreeShareLambda1(
    mgmLabel: String,
): @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = com.tormetor.android.stocks.R.drawable.ic_gift),
        contentDescription = null,
        modifier = Modifier
            .padding(end = Dimens.spacingSmall)
            .size(17.dp),
        tint = MaterialTheme.colors.background,
    )

    Text(
        text = mgmLabel,
        style = regularTextStyle(12, 0, 0L, 6),
    )
}
