/*
 * Builds the header of a savings plan setup screen in Jetpack Compose: a title with an optional
 * draft chip, then label-and-value rows for name, execution day, optional payment method and
 * total, followed by a mandate warning. SetupHeader reads all values from HeaderState and sends
 * every user action straight back through its callbacks. The only local state is in the rows: an
 * open flag for the day dropdown and flags that let the day and payment warnings be dismissed.
 * Every row is laid out by Input, and every warning is drawn by DismissibleWarning.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.raltatec.setup.ui.inputMode
import com.tormetor.android.stocks.ui.theme.Dimens
import androidx.compose.material.ContentAlpha
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getIconColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import money.exchange.CurrencySettings
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.utils.extension.unbox

/**
 * Stateless entry point: each edit, click, focus change and day choice goes to the caller's
 * callbacks, and the header only changes when a new state is passed in.
 */
@Composable
fun SetupHeader(
    isDraft: Boolean,
    isExpanded: Boolean,
    inputting: Boolean,
    state: HeaderState,
    settings: CurrencySettings,
    days: Map<Int, String>,
    onChooseDay: (Int) -> Unit,
    onModifyName: (String) -> Unit,
    onTotalClick: () -> Unit,
    onSubmitName: () -> Unit,
    onFocusName: (Boolean) -> Unit,
    onPaymentMethodClick: () -> Unit,
    onViewMandate: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(bottom = Dimens.spacingSmall)
    ) {
        // The name is hidden while collapsed; the rows below stay visible but take isExpanded as
        // isActive, so they are not clickable.
        SetupHeaderTitle(isDraft, LocalContext.current.unbox(state.title))
        // The name row's isActive is isExpanded. During the exit animation isExpanded is already
        // false, so the text field is disabled while it fades out.
        AnimatedVisibility(isExpanded) {
            NameInput(
                state.name, isExpanded, onModifyName, onFocusName, onSubmitName,
                Modifier.inputMode(inputting, state.nameFocus)
            )
        }
        // Only the name and total rows pass their own focus flag to inputMode. This row and the
        // payment and mandate rows always pass false.
        ExecutionDayInput(
            isExpanded, state.executionTime, state.day, state.dayTooClose, days, onChooseDay,
            Modifier
                .inputMode(inputting, false)
                .padding(bottom = Dimens.spacingMedium)
        )

        // The payment row is only composed when state.payment is non-null. It has no
        // AnimatedVisibility, so it appears and disappears without a transition.
        state.payment?.let {
            PaymentInput(
                it,
                isExpanded,
                onPaymentMethodClick,
                Modifier
                    .inputMode(inputting, false)
                    .padding(bottom = Dimens.spacingMedium)
            )
        }

        TotalInput(
            isExpanded, state.total, settings.isCurrencyAtStart, state.totalFocus,
            Modifier
                .inputMode(inputting, state.totalFocus),
            onTotalClick
        )

        // The close button here calls onViewMandate rather than hiding anything. The warning stays
        // until state.hasMandate turns false.
        AnimatedVisibility(state.hasMandate) {
            DismissibleWarning(
                AnnotatedString(stringResource(R.string.saving_plan_setup_mandate_warning)),
                onViewMandate,
                Modifier.inputMode(inputting, false)
            )
        }
    }
}

/**
 * The total is shown as plain text, not as an editable field. A click is forwarded to onClick only
 * while isActive is true.
 */
@Composable
internal fun TotalInput(
    isActive: Boolean,
    total: String,
    isPrefix: Boolean,
    isFocused: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Input(
        text = stringResource(R.string.savings_plan_setup_total_amount_label),
        enabled = isActive,
        modifier = modifier
    ) {
        Text(
            text = total,
            modifier = Modifier.clickable(enabled = isActive, onClick = onClick)
        )
    }
}

@Composable
internal fun PaymentInput(
    state: PaymentState,
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        Input(
            stringResource(R.string.savings_plan_setup_payment_method_label), isActive
        ) {
            Text(
                text = LocalContext.current.unbox(state.type),
                modifier = Modifier.clickable(enabled = isActive, onClick = onClick)
            )
        }

        // Keyed on state, so a different PaymentState resets the flag from its error. For example,
        // if an error is dismissed and a new state arrives that still has an error, the warning
        // shows again.
        val showError = remember(state) { mutableStateOf(state.error != null) }

        AnimatedVisibility(showError.value) {
            // After dismissal the error is still non-null, so the warning stays composed until the
            // fade-out finishes.
            state.error?.let {
                DismissibleWarning(AnnotatedString(LocalContext.current.unbox(it)), { showError.value = false })
            }
        }
    }
}

@Composable
internal fun NameInput(
    name: String,
    isActive: Boolean,
    onModifyName: (String) -> Unit,
    onFocusName: (Boolean) -> Unit,
    onSubmitName: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Input's enabled is fixed to true, so the name row is always underlined, while the text field
    // itself follows isActive.
    Input(
        text = stringResource(R.string.savings_plan_setup_name_label),
        enabled = true,
        modifier = modifier
    ) {
        BasicTextField(
            value = name,
            onValueChange = onModifyName,
            modifier = Modifier.onFocusChanged { onFocusName(it.isFocused) },
            enabled = isActive,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSubmitName() })
        )
    }
}

@Composable
internal fun ExecutionDayInput(
    isActive: Boolean,
    text: String,
    day: String,
    dayTooClose: DayTooClose?,
    days: Map<Int, String>,
    onChooseDay: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        Input(
            stringResource(R.string.savings_plan_setup_execution_label, text), isActive
        ) {
            // remember has no keys, so the open/closed flag survives recomposition and is reset
            // only by this row's own clicks and dismissals.
            val expanded = remember { mutableStateOf(false) }
            Box {
                Text(
                    text = day,
                    modifier = Modifier.clickable(enabled = isActive) { expanded.value = true }
                )
                ExecutionDayDropdown(expanded.value, days, onChooseDay, { expanded.value = false })
            }
        }

        // Keyed on day and dayTooClose, so picking another day brings a dismissed warning back if
        // the new state still has dayTooClose set.
        val showWarning = remember(day, dayTooClose) { mutableStateOf(dayTooClose != null) }
        AnimatedVisibility(showWarning.value) {
            dayTooClose?.let {
                DismissibleWarning(
                    AnnotatedString(stringResource(R.string.savings_plan_setup_automated_execution_day_too_close, it.dateMonth, it.startMonth)),
                    { showWarning.value = false }
                )
            }
        }
    }
}

@Composable
internal fun ExecutionDayDropdown(
    expanded: Boolean,
    days: Map<Int, String>,
    onChooseDay: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        // Entries are shown in the map's iteration order. The key goes to onChooseDay and the
        // value is the visible label. The choice is reported first, then the menu closes.
        days.forEach { (day, label) ->
            DropdownMenuItem(onClick = {
                onChooseDay(day)
                onDismiss()
            }) {
                Text(text = label)
            }
        }
    }
}

@Composable
internal fun Input(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The weighted spacer pushes the value column to the right edge. IntrinsicSize.Max sizes that
    // column to its widest child, so the underline matches the value's width instead of the rest
    // of the row.
    Row(modifier) {
        // The label is held to exactly one line, so a long label cannot push the value onto
        // several lines.
        Text(
            text,
            maxLines = 1,
            minLines = 1,
            style = regularTextStyle(16, 0, 0L, 6)
        )
        Spacer(Modifier.width(Dimens.spacingTiny))
        Spacer(Modifier.weight(1f))
        Column(Modifier.width(IntrinsicSize.Max)) {
            content()
            // Editable fields are underlined
            if (enabled) {
                Divider(color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled))
            }
        }
    }
}

/**
 * Draws a bordered, rounded box with the message on the left and a close icon on the right. It has
 * no state of its own: whether it shows is decided by the caller, and the icon only invokes
 * onDismiss.
 */
@Composable
internal fun DismissibleWarning(
    text: AnnotatedString,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cornerRadius),
        color = MaterialTheme.colors.getDisabledColor(),
        border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets long text wrap while the close button keeps its full size.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(Dimens.spacingTiny)
            )
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * The draft chip, when shown, sits above the title in the same column.
 */
@Composable
fun SetupHeaderTitle(isDraft: Boolean, title: String, modifier: Modifier = Modifier) {
    Column(modifier) {
        if (isDraft) {
            DraftChip()
        }

        Text(
            text = title,
            style = boldTextStyle(24, 0, 0L, 6)
        )
    }
}

@Composable
internal fun DraftChip() {
    // A circular surface with bottom padding that separates it from the title below.
    Surface(
        modifier = Modifier.padding(bottom = Dimens.spacingExtraSmall),
        shape = CircleShape,
        color = MaterialTheme.colors.getIconColor()
    ) {
        Text(text = stringResource(R.string.savings_plan_setup_draft_label))
    }
}
