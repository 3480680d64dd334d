/*
 * Draws one alert row: a clickable column holding a row with an optional bell icon beside a title
 * stacked over a subtitle. The constructor values are captured once and read on every invoke,
 * while the composer and change bits come from the caller.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSurfaceColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the function parameter for Compose framework
 */
internal class AlertItemLambda1(
    private val onClick: () -> Unit,
    private val type: Alert.AlertState,
    val modifier: Modifier,
    private val title: String,
    private val dirty: Int,
    private val subtitle: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The masked value (changed and 0b1011) is compared to 0b0010; e.g. changed = 0b0010 while
        // the composer is skipping jumps to the group end, while changed = 0b0011 masks to 0b0011
        // and renders.
        if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
            // The whole column takes the click, so a tap anywhere on the row, text or icon, calls
            // onClick.
            Column(
                modifier = Modifier.Companion
                    .clickable(onClick = onClick)
            ) {
                Row(
                    verticalAlignment = Alignment.Companion.CenterVertically,
                    modifier = Modifier.Companion
                        .padding(all = Dimens.spacingSmall)
                ) {
                    // Only ACTIVE alerts get the bell; the captured modifier is applied to this
                    // icon alone, with end padding chained after it to space the icon from the
                    // text.
                    if (type == Alert.AlertState.ACTIVE) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_bell_active),
                            contentDescription = null,
                            modifier = modifier.then(
                                Modifier.Companion
                                    .padding(end = Dimens.spacingMedium)
                            )
                        )
                    }
                    Column {
                        Text(
                            text = title,
                            style = boldTextStyle(16, 0, 0L, 6)
                        )
                        // The subtitle is set apart from the bold title by the regular style and
                        // the surface color.
                        Text(
                            text = subtitle,
                            color = MaterialTheme.colors.getSurfaceColor(),
                            style = regularTextStyle(14, 0, 0L, 6)
                        )
                    }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
