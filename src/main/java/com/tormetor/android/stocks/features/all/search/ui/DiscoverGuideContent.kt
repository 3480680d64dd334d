/*
 * Builds the discover screen's guide section. A Surface holds a column with a greeting picked from
 * the device's current hour, followed by a GuideCardLayout. The card's title, icon, progress and
 * dismiss flag are all read from the GuideEntryUiState held in the passed State. The composable
 * only forwards taps to the caller's callbacks and keeps no state of its own. A separate
 * parameterless overload draws only the dismiss background.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.search.guideentry.DismissBackground
import com.tormetor.android.stocks.features.all.search.guideentry.GuideCardLayout
import com.tormetor.android.stocks.features.all.search.guideentry.GuideEntryUiState
import com.tormetor.android.stocks.ui.theme.Dimens
import java.util.Calendar
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * This overload shows just DismissBackground, with no greeting and no card.
 */
@Composable
internal fun DiscoverGuideContent() {
    DismissBackground()
}

@Composable
internal fun DiscoverGuideContent(
    modifier: Modifier,
    uiState: State<GuideEntryUiState>,
    onDismiss: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // Surface paints the theme's surface colour behind the column, and the caller's modifier is
    // applied to the inner Column.
    Surface(
        color = MaterialTheme.colors.surface,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            // Greeting depends on the current hour of the day
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // The hour is read on every recomposition and is not remembered, so the greeting
            // changes only when the composable recomposes. For example, 4–11 gives morning and
            // 12–17 gives afternoon, while 18–23 and 0–3 fall to evening, so 3 → evening and 12 →
            // afternoon.
            val greeting = when (hour) {
                in 4..11 -> R.string.discover_guide_title_salutation_morning
                in 12..17 -> R.string.discover_guide_title_salutation_afternoon
                else -> R.string.discover_guide_title_salutation_evening
            }

            Text(
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
                text = stringResource(id = greeting),
                style = boldTextStyle(20),
            )

            // title and icon hold resource ids that toInt() converts. A null title becomes an
            // empty string and a null icon gives a null painter. Reading uiState.value here
            // subscribes this composable to state changes. A dismiss tap always reports true.
            GuideCardLayout(
                title = uiState.value.title?.let { stringResource(id = it.toInt()) }.orEmpty(),
                painter = uiState.value.icon?.let { painterResource(id = it.toInt()) },
                progress = uiState.value.progress,
                showDismissAction = uiState.value.showDismissAction,
                onDismissClick = {
                    onDismiss(true)
                },
                onClick = onClick,
            )
        }
    }
}
