/*
 * Shows a picker labelled with the currently selected transaction types and, when tapped, opens a
 * dropdown listing every given type with a checkbox. The local showDropdown flag connects the two:
 * the picker's click sets it, and dismissing the menu clears it. Selection itself is not stored
 * here; every toggle goes to onSelectType, and the caller's new selectedTypes list drives both the
 * checkmarks and the picker label on recomposition.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.features.all.logbook.export.TransactionType
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * Composable block rendering the transaction type selection picker.
 *
 * Displays a tappable picker that opens a dropdown menu with all available transaction types,
 * offset horizontally by a quarter of the available width.
 */
@Suppress("LongMethod")
@Composable
internal fun BoxWithConstraintsScope.TransactionTypeDropdownContent(
    selectedTypes: List<TransactionType>,
    screen: RequestLogbookExportScreen,
    enabled: Boolean,
    types: List<TransactionType>,
    onSelectType: (TransactionType) -> Unit,
) {
    var showDropdown by remember { mutableStateOf(false) }
    // The horizontal offset scales with the box's width; for example, a maxWidth of 400.dp shifts
    // the menu 100.dp to the right.
    DropdownMenu(
        expanded = showDropdown,
        onDismissRequest = { showDropdown = false },
        offset = DpOffset(
            x = maxWidth / 4,
            y = Dimens.spacingSmall,
        ),
    ) {
        // The row click and the checkbox both call onSelectType, and neither closes the menu, so
        // several types can be toggled in one opening.
        types.forEach { type ->
            DropdownMenuItem(
                onClick = { onSelectType(type) },
                content = {
                    val checked by remember(selectedTypes) {
                        derivedStateOf { type in selectedTypes }
                    }
                    Checkbox(
                        checked = checked,
                        onCheckedChange = { onSelectType(type) },
                        colors = CheckboxDefaults.colors(),
                    )
                    Text(
                        text = stringResource(type.labelResId()),
                        style = TextStyles.create(size = 14),
                    )
                },
            )
        }
    }
    // With nothing selected the hint is shown; otherwise every selected type's label is joined
    // with ", " in list order.
    val pickerText = remember(selectedTypes) {
        if (selectedTypes.isEmpty()) {
            BoxedString.Simple(R.string.logbook_transaction_history_export_request_select_types_hint)
        } else {
            BoxedString.Multiple(
                fields = selectedTypes.map { BoxedString.Simple(it.labelResId()) },
                separatorText = ", ",
            )
        }
    }
    // The label is resolved on each recomposition.
    screen.Picker(
        label = pickerText.resolve(),
        enabled = enabled,
        onClick = { showDropdown = true },
    )
}
