package com.tormetor.android.stocks.features.all.settings.communication

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.tormetor.android.stocks.R

@Composable
fun CommunicationScreen(
    onBack: () -> Unit,
    viewModel: CommunicationViewModel,
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
    ) {
        // The switch only reflects monthlyTransactionReportingState, so a tap moves it only once
        // the view model updates that state. It is also disabled while isLoadingState is true.
        CommunicationSwitch(
            onCheckedChange = { viewModel.submitMonthlyTransactionReporting(it) },
            checked = viewModel.monthlyTransactionReportingState,
            disabled = viewModel.isLoadingState,
            title = stringResource(R.string.communications_push_notifications_title),
            description = stringResource(R.string.communications_push_notification_channels_choice_description)
        )
    }
}

@Composable
internal fun CommunicationSwitch(
    onCheckedChange: (Boolean) -> Unit,
    checked: State<Boolean>,
    disabled: State<Boolean>,
    title: String,
    description: String
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.side_margin),
                vertical = dimensionResource(id = R.dimen.margin_small)
            ),
    ) {
        val (texts, switch) = createRefs()
        Column(
            modifier = Modifier.constrainAs(texts) {
                start.linkTo(parent.start)
                end.linkTo(switch.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The column is bounded by the parent start and the switch start and fills only
                // that gap, so a long title or description wraps instead of running under the
                // switch.
                width = Dimension.fillToConstraints
            },
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.margin_tiny)),
                text = title,
                style = TextStyle(
                    fontSize = 18.sp
                )
            )
            Text(
                text = description,
                style = TextStyle(
                    fontSize = 14.sp
                ),
            )
        }
        SwitchItem(
            onCheckedChange = onCheckedChange,
            checked = checked,
            disabled = disabled,
            modifier = Modifier
                .constrainAs(switch) {
                    // Only the end is linked horizontally, so the switch keeps its own width at
                    // the end of the row. Linking top and bottom centres it vertically against the
                    // taller text column.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(vertical = dimensionResource(id = R.dimen.margin_tiny)),
            contentDescription = title
        )
    }
}

@Composable
private fun NotificationItem(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.side_margin),
                vertical = dimensionResource(id = R.dimen.margin_small)
            )
            .clickable { onClick() }
    ) {
        Text(
            text = stringResource(R.string.communications_push_notifications_title),

            style = TextStyle(
                fontSize = 18.sp
            )
        )
        Text(
            text = stringResource(R.string.communications_push_notification_channels_choice_description),
            style = TextStyle(
                fontSize = 14.sp
            )
        )
    }
}

@Composable
private fun SwitchItem(
    onCheckedChange: (Boolean) -> Unit,
    checked: State<Boolean>,
    disabled: State<Boolean>,
    modifier: Modifier,
    contentDescription: String
) {
    // checked and disabled are passed as State and read here, so a change recomposes this item
    // without the caller reading them.
    Switch(
        checked = checked.value,
        onCheckedChange = onCheckedChange,
        modifier = modifier.padding(
            horizontal = dimensionResource(id = R.dimen.margin_tiny)
        ).testTag("Switch-$contentDescription"),
        enabled = !disabled.value,
        colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
    )
}
