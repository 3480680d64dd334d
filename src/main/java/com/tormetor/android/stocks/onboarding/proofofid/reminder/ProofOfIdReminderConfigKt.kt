/*
 * Composable UI that lists proof-of-ID reminder options and sends a tap through the view model
 * before reporting it to the caller. The view-model overload renders the stateless overload, whose
 * rows call viewModel.optionSelected with the current Context. It then collects the view model's
 * events flow as state, and a LaunchedEffect passes each newly emitted option to the caller's
 * onOptionSelected. The stateless overload draws a centred title and description above one
 * clickable ReminderOption row per option.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun ProofOfIdReminderConfig(
    viewModel: ProofOdIdReminderViewModel,
    onOptionSelected: (ProofOfIdReminderOption) -> Unit,
) {
    // Stays null until the events flow first emits, so nothing is forwarded on first composition.
    val selectedOptionState = viewModel.events.collectAsState(initial = null)
    val selectedOption = selectedOptionState.value
    // Hands each selection emitted by the view model on to the caller
    LaunchedEffect(key1 = selectedOption) {
        selectedOptionState.value?.let {
            onOptionSelected(it)
        }
    }

    // Read during composition so the click lambda below can hand a Context to the view model,
    // which needs one outside composition.
    val context = LocalContext.current
    ProofOfIdReminderConfig(
        options = viewModel.options,
        onOptionSelected = { viewModel.optionSelected(it, context) },
    )
}

@Composable
fun ProofOfIdReminderConfig(
    options: List<ProofOfIdReminderOption>,
    onOptionSelected: (ProofOfIdReminderOption) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface, RoundedCornerShape(Dimens.spacingMedium))
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.onboarding_proof_of_id_reminder_title),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = boldTextStyle(24)
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.spacingXSmall, bottom = Dimens.spacingXLarge),
            text = stringResource(R.string.onboarding_proof_of_id_reminder_description),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = regularTextStyle(16)
        )

        // Rows follow list order; an empty list leaves only the title and description.
        options.forEach { option ->
            ReminderOption(option, onOptionSelected = { onOptionSelected(it) })
        }
    }
}

@Composable
fun ReminderOption(option: ProofOfIdReminderOption, onOptionSelected: (ProofOfIdReminderOption) -> Unit) {
    val context = LocalContext.current
    // clickable comes before padding, so the vertical padding is part of the tap area.
    Row(
        modifier = Modifier
            .clickable { onOptionSelected(option) }
            .fillMaxWidth()
            .padding(vertical = Dimens.spacingXSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) takes all the width left in the row, which pushes the arrow icon to the end.
        Text(
            modifier = Modifier.weight(1f),
            text = context.unbox(option.title),
            color = MaterialTheme.colors.onSurface,
            style = boldTextStyle(20)
        )
        // The description is null because the title text beside it already describes the row.
        Icon(
            painter = painterResource(R.drawable.ic_prop_arrow),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface
        )
    }
}
