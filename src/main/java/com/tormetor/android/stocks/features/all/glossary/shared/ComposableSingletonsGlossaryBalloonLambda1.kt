/*
 * Holds one stored composable lambda that lays out the glossary tooltip as a padded column. The
 * column has a header row, with a badge beside a bold title, above a regular-weight message. All
 * three texts come from string resources, so the layout holds no literal copy.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import bk.stringResource

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.newbadge.NewBadge
import com.tormetor.android.stocks.ui.text.StyledText
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

import app.util.Alignments

/**
 * Tooltip content shown inside the glossary balloon.
 */
internal object ComposableSingletonsGlossaryBalloonLambda1 {
    val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingMedium),
        ) {
            // The header row centres the badge and title vertically and adds small bottom padding
            // to separate it from the message.
            Row(
                modifier = Modifier.padding(bottom = Dimens.paddingSmall),
                verticalAlignment = Alignments.centerVertically,
            ) {
                NewBadge(R.string.glossary_tooltip_badge_text)
                // Start padding keeps the title apart from the badge, because the row itself puts
                // no spacing between its children.
                Text(
                    text = stringResource(R.string.glossary_tooltip_title),
                    modifier = Modifier.padding(start = Dimens.paddingMedium),
                    style = boldTextStyle(16, 0, 0L, 6),
                )
            }
            StyledText(
                text = stringResource(R.string.glossary_tooltip_message),
                style = regularTextStyle(14, 0, 0L, 6),
                letterSpacing = 0.sp,
                maxLines = 3,
            )
        }
    }
}
