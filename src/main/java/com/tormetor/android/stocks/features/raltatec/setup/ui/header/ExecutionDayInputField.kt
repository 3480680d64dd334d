/*
 * Shows the current execution day as tappable bold text with a dropdown of days, and a remembered
 * expanded flag is the only state they share. Tapping the text, which works only while enabled,
 * flips the flag through a toggle. The dropdown gets the flag's current value and a dismiss that
 * sets it to false.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class ExecutionDayInputField(
    val day: String,
    val enabled: Boolean,
    val days: Map<Int, String>,
    val onChooseDay: (Int) -> Unit,
)

@Composable
internal operator fun ExecutionDayInputField.invoke(scope: ColumnScope) {
    /**
     * The flag is remembered without keys, so the menu stays open or closed across recompositions
     * until it is toggled or dismissed.
     */
    val expanded = remember { mutableStateOf(false) }
    val text = stringResource(R.string.savings_plan_setup_execution_day, day)
    val textStyle = boldTextStyle(16)
    /**
     * The key is the remembered state object, which stays the same across recompositions, so one
     * toggle instance lives as long as the flag does.
     */
    val onToggle = remember(expanded) { ExecutionDayInputToggle(expanded) }

    Text(
        text,
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onToggle)
            .testTag("DayPicker"),
        style = textStyle,
    )

    val onDismiss = remember(expanded) { ExecutionDayInputDismiss(expanded) }

    ExecutionDayDropdown(
        expanded.value,
        days,
        onChooseDay,
        onDismiss,
    )
}
