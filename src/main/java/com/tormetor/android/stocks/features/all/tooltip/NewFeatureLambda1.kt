/*
 * Supplies the content for the new-feature button: a full-width, centred row with a scroll-down
 * arrow icon and a bold label read from string resources.
 */
package com.tormetor.android.stocks.features.all.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * A top-level value with a RowScope receiver, so it can be passed directly as Button content. It
 * lays out its children in its own nested Row rather than in the button's row.
 */
internal val NewFeatureLambda1: @Composable RowScope.() -> Unit = {
    Row(
        Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative and has no content description, so accessibility services read
        // only the label.
        Icon(
            painter = painterResource(id = R.drawable.ic_scroll_down_arrow),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_micro)),
        )
        Text(
            text = stringResource(id = R.string.glossary_tooltip_new_feature),
            style = boldTextStyle(14, 0, 0L, 6),
        )
    }
}
