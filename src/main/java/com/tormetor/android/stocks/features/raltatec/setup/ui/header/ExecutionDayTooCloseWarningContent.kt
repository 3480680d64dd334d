/*
 * As content for an animated visibility scope, it draws a dismissible warning when a too-close
 * execution day is present and draws nothing otherwise. The message is a localised string
 * formatted with the notice's dateMonth and startMonth. Dismissing only writes false into the
 * shared show flag and leaves dayTooClose as it was.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import localisation.localisedStringResource

internal class ExecutionDayTooCloseWarningContent(
    val dayTooClose: DayTooClose?,
    val show: MutableState<Boolean>,
)

@Composable
internal operator fun ExecutionDayTooCloseWarningContent.invoke(scope: AnimatedVisibilityScope) {
    /**
     * Copying the property into a local value lets the else branch use it as non-null.
     */
    when (val dayTooClose = dayTooClose) {
        null -> Unit // Intentional empty
        else -> {
            val warning = localisedStringResource(
                R.string.savings_plan_setup_automated_execution_day_too_close,
                dayTooClose.dateMonth,
                dayTooClose.startMonth
            )
            val onDismiss = remember(show) { ExecutionDayTooCloseDismiss(show) }

            DismissibleWarning(
                text = warning,
                onDismiss = onDismiss,
                modifier = Modifier.padding(top = Dimens.spacingSmall).testTag("DayTooCloseWarning"),
            )
        }
    }
}
