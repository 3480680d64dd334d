/*
 * Lays out the inner row of a secondary plan card. The row holds a leading icon, a spacer, a title
 * stretched across the free width and a trailing icon, with spacingLarge padding on every side.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

class OtherPlansCardContent(
    @DrawableRes private val startIcon: Int,
    private val title: String,
    @DrawableRes private val endIcon: Int
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .padding(all = Dimens.spacingLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both icons pass a null content description, so Compose treats them as decorative and
            // accessibility services read only the title.
            Icon(painter = painterResource(id = startIcon), contentDescription = null)
            Spacer(modifier = Modifier.size(Dimens.spacingIcon))
            // weight(1f) gives the title all the width left after both icons and the spacer, which
            // keeps the end icon at the far right. A long title wraps instead of pushing that icon
            // out, and the Top alignment keeps both icons level with the title's first line.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = boldTextStyle(16, 0, 0L, 6),
            )
            Icon(painter = painterResource(id = endIcon), contentDescription = null)
        }
    }
}
