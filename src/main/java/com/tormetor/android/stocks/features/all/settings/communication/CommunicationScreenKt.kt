/*
 * Builds a settings screen with a back-arrow top bar and a column of toggles bound to Compose
 * State values held by the view model. CommunicationScreen reads the monthly transaction
 * reporting, notification and loading states from the view model. It passes them, with the view
 * model's change handlers, to CommunicationSwitch rows, each of which places a title and
 * description beside a SwitchItem. When isPreOreo is true the notification setting is a switch;
 * otherwise it is a row whose tap calls onNotificationItemClick. While loading is true, every
 * switch is disabled and a LoadingBar is drawn over the column.
 */
package com.tormetor.android.stocks.features.all.settings.communication

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.google.android.gms.internal.mlkit_common.q

@Composable
fun CommunicationScreen(
    onBackClick: () -> Unit,
    viewModel: CommunicationViewModel,
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    // The Scaffold's innerPadding is applied to the Box below so the content starts beneath the
    // top bar.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                        Image(
                            painter = painterResource(R.drawable.ic_bux_logo_dark),
                            contentDescription = null,
                        )
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                    ) {
                        // The back icon is the button's only label, so it gets a content
                        // description, unlike the decorative logo.
                        Image(
                            painter = painterResource(R.drawable.ic_arrow_chevron_left),
                            contentDescription = stringResource(R.string.accessibility_content_description_back)
                        )
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Inside with(viewModel) the state properties are read unqualified, while handlers are
            // still bound as viewModel:: references.
            with(viewModel) {
                Column {
                    // The State objects themselves are passed down, so their values are read only
                    // inside SwitchItem.
                    CommunicationSwitch(
                        onSwitchChecked = viewModel::onTransactionReportingCheckedChanged,
                        checked = monthlyTransactionReportingState,
                        loading = isLoadingState,
                        title = stringResource(R.string.communications_transactions_title),
                        description = stringResource(R.string.communications_transactions_description)
                    )

                    // For example, with isPreOreo true the user gets a second switch bound to
                    // notificationsEnabled; with it false they get NotificationItem instead.
                    if (isPreOreo) {
                        CommunicationSwitch(
                            onSwitchChecked = viewModel::onNotificationSettingCheckedChanged,
                            checked = notificationsEnabled,
                            loading = isLoadingState,
                            title = stringResource(R.string.communications_push_notifications_title),
                            description = stringResource(R.string.communications_push_notifications_description),
                        )
                    } else {
                        NotificationItem(onClick = viewModel::onNotificationItemClick)
                    }
                }

                // Reading through the delegate makes this Box content react to changes in the
                // loading state.
                val isLoading by isLoadingState

                if (isLoading) {
                    // LoadingBar comes after the Column in the Box, so it is drawn on top of the
                    // rows, centred.
                    LoadingBar(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

@Composable
private fun CommunicationSwitch(
    onSwitchChecked: (Boolean) -> Unit,
    checked: State<Boolean>,
    loading: State<Boolean>,
    title: String,
    description: String
) {
    ConstraintLayout {
        // Three references let the two texts and the switch be positioned relative to each other.
        val (titleRef, descriptionRef, switchRef) = createRefs()

        Text(text = title, modifier = Modifier.constrainAs(titleRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            // Linking the end to the switch's start, with fillToConstraints, keeps long text
            // wrapping to the left of the switch instead of running under it.
            end.linkTo(switchRef.start)
            width = Dimension.fillToConstraints
        }, style = q(18))

        Text(text = description, modifier = Modifier.constrainAs(descriptionRef) {
            top.linkTo(titleRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(switchRef.start)
            width = Dimension.fillToConstraints
        }, style = q(14))

        SwitchItem(
            onSwitchChecked = onSwitchChecked,
            checked = checked,
            loading = loading,
            modifier = Modifier.constrainAs(switchRef) {
                // Top to title top and bottom to description bottom centres the switch vertically
                // across both text blocks.
                top.linkTo(titleRef.top)
                bottom.linkTo(descriptionRef.bottom)
                end.linkTo(parent.end)
            },
            tag = title
        )
    }
}

@Composable
private fun NotificationItem(onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxSize()) {
        TextButton(onClick = { onClick() }) {
        }
    }
}

@Composable
fun SwitchItem(
    onSwitchChecked: (Boolean) -> Unit,
    checked: State<Boolean>,
    loading: State<Boolean>,
    modifier: Modifier,
    tag: String
) {
    // The switch shows checked.value and forwards each toggle to the handler. It only changes
    // position once that State is updated, and it cannot be toggled while loading is true.
    Switch(
        checked = checked.value,
        onCheckedChange = onSwitchChecked,
        modifier = modifier,
        enabled = !loading.value,
    )
}
