package com.tormetor.android.stocks.ui.asset

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSurfaceColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
internal fun ItemRow(
    name: String,
    info: String,
    nameLabel: String?,
    infoLabel: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    labelAnimDirection: LabelAnimDirection = LabelAnimDirection.None
) {

    // Only rows with a handler get click handling, so rows without one stay non-interactive.
    val contentModifier = if (onClick != null) {
        modifier.clickable(onClick = onClick)
    } else {
        modifier
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = contentModifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimens.itemSpacing),
                style = regularTextStyle(16)
            )
            Text(
                text = info,
                style = boldTextStyle(16)
            )
        }
        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // A null label becomes an empty Text, so the second row keeps its line height.
            Text(
                text = nameLabel ?: "",
                color = MaterialTheme.colors.getSurfaceColor(),
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline()
                    .padding(end = Dimens.itemSpacing),
                style = regularTextStyle(12)
            )
            // Nothing is drawn for a null infoLabel. The transition is keyed on the label
            // text, so it replays whenever the text changes. Offsets scale
            // with the label's height: for a 40 px label and GoToRight (+1), the new label enters
            // from 40 px below while the old one leaves 40 px upward. None gives a zero offset, so
            // only the fade remains.
            if (infoLabel != null) {
                // The label slides in and out vertically following the animation direction.
                AnimatedContent(infoLabel,
                    transitionSpec = {
                        fadeIn() + slideInVertically { it * labelAnimDirection.value } togetherWith
                                fadeOut() + slideOutVertically { it * -labelAnimDirection.value }
                    }) { label ->
                    Text(
                        text = label,
                        modifier = Modifier.alignByBaseline(),
                        style = regularTextStyle(12)
                    )
                }
            }
        }
    }
}
