/*
 * Builds a Voyager screen where the user picks transaction types and a start and end date, then
 * submits a request to export the logbook's transaction history. Content gets a Hilt view model,
 * collects its state with lifecycle awareness and draws every input from that state. User choices
 * go back to the view model through callbacks such as selectType, the wrapped date setters and
 * submitRequest. One-time submit results and permission answers are handled apart from drawing, in
 * HandleEffects. When state.enabled is false, the texts switch to their limit-reached variants and
 * all inputs are dimmed and ignore taps, while the submit button follows state.submittable alone.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.TrackScreen
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.logbook.export.TransactionType
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.button.secondaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.google.android.material.datepicker.MaterialDatePicker
import app.analytics.events.TransactionHistoryRequestScreen

internal class RequestLogbookExportScreen : UniqueScreen() {
    /**
     * These tags are attached with testTag so UI tests can find the type picker and both date
     * fields by name.
     */
    companion object {
        const val TransactionTypePickerTag = "TransactionTypePicker"
        const val StartDateTag = "StartDate"
        const val EndDateTag = "EndDate"
    }

    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager Navigator is in composition, so this screen must
        // be shown through a Navigator.
        val navigator = LocalNavigator.currentOrThrow

        TrackScreen(TransactionHistoryRequestScreen())

        NavigationIconTopAppBar(
            navigationIcon = { BackArrowIconContent(navigator) },
            bodyContent = { padding ->
                val model = getViewModel<RequestLogbookExportViewModel>()

                HandleEffects(model, navigator)

                val state by model.state.collectAsStateWithLifecycle()

                Column(modifier = Modifier.padding(padding)) {
                    // weight(1f) gives this scrolling column all height left over, which keeps the
                    // submit button pinned below it while long content still scrolls on small
                    // screens.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = Dimens.screenPadding)
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Title and description are each chosen on state.enabled, picking between
                        // the normal and the limit-reached string resources.
                        val title = if (state.enabled)
                            R.string.logbook_transaction_history_export_request_title
                        else
                            R.string.logbook_transaction_history_export_request_limit_reached_title
                        val description = if (state.enabled)
                            R.string.logbook_transaction_history_export_request_description
                        else
                            R.string.logbook_transaction_history_export_request_limit_reached_description
                        Text(stringResource(title), style = boldTextStyle(24))
                        Spacer(Modifier.height(Dimens.spacingSmall))
                        // Both description resources receive requests.max as their format
                        // argument; with a max of 3, the placeholder reads 3 in either text.
                        Text(stringResource(description, state.requests.max), style = regularTextStyle(16))
                        Spacer(Modifier.height(Dimens.spacingSmall))
                        RequestInputs(
                            state,
                            model.transactionTypes,
                            model::selectType,
                            ShowDatePickerCallback(model::selectStartDate),
                            ShowDatePickerCallback(model::selectEndDate)
                        )
                    }
                    // Submit availability comes from state.submittable, which is separate from
                    // state.enabled.
                    secondaryButtonWide(
                        Modifier.padding(horizontal = Dimens.screenPadding, vertical = Dimens.spacingSmall),
                        stringResource(R.string.logbook_transaction_history_export_request_submit_button),
                        onClick = model::submitRequest,
                        isEnabled = state.submittable
                    )
                }
            }
        )
    }

    /**
     * Listens for the tracking permission's answer and handles the one-time submit actions of the
     * view model.
     */
    @Composable
    private fun HandleEffects(
        model: RequestLogbookExportViewModel,
        navigator: Navigator
    ) {
        // The cast throws ClassCastException unless the composition's context is a
        // StocksBaseActivity itself, not a wrapper around one; the listener and the submit events
        // both need that activity.
        val activity = LocalContext.current as StocksBaseActivity
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on lifecycleOwner, so a new owner gets the listener anew; onDispose removes it when
        // the screen leaves composition.
        DisposableEffect(lifecycleOwner) {
            registerPermissionResultListener(activity, lifecycleOwner, model)
        }

        // Keyed on Unit, so the actions are collected once for as long as this stays in
        // composition.
        LaunchedEffect(Unit) {
            collectSubmitEvents(model, activity, navigator)
        }
    }

    /**
     * Every input receives state.enabled, so a single flag greys out and blocks the type picker
     * and both date fields together.
     */
    @Composable
    private fun RequestInputs(
        state: RequestLogbookExportState,
        transactionTypes: List<TransactionType>,
        onSelectType: (TransactionType) -> Unit,
        selectStartDate: (Long?) -> Unit,
        selectEndDate: (Long?) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TransactionTypeDropdown(
                state.selectedTypes,
                transactionTypes,
                state.enabled,
                onSelectType,
                Modifier.testTag(TransactionTypePickerTag)
            )
            Spacer(Modifier.height(Dimens.spacingMedium))
            // Both date fields take weight(1f), so they split the row evenly around the dash
            // separator.
            Row(verticalAlignment = Alignment.CenterVertically) {
                DatePicker(
                    state.startDate,
                    state.enabled,
                    selectStartDate,
                    modifier = Modifier.weight(1f).testTag(StartDateTag)
                )
                Text(
                    "-",
                    modifier = Modifier.padding(horizontal = Dimens.spacingMidSmall),
                    style = boldTextStyle(14)
                )
                DatePicker(
                    state.endDate,
                    state.enabled,
                    selectEndDate,
                    modifier = Modifier.weight(1f).testTag(EndDateTag)
                )
            }
            Spacer(Modifier.height(Dimens.spacingSmall))
            // The remaining-requests line is shown only while requests are still possible; in the
            // limit-reached state only the alternative description appears.
            if (state.enabled) {
                MaxRequestsDisclaimer(state.requests)
            }
        }
    }

    @Composable
    private fun MaxRequestsDisclaimer(requests: RequestQuota, modifier: Modifier = Modifier) {
        // Arguments go in the order max, then remaining, so a quota with max 5 and remaining 2
        // fills the resource's first placeholder with 5 and the second with 2.
        Text(
            stringResource(
                R.string.logbook_transaction_history_export_request_limit,
                requests.max,
                requests.remaining
            ),
            modifier = modifier,
            style = boldTextStyle(14)
        )
    }

    @Composable
    private fun TransactionTypeDropdown(
        selectedTypes: List<TransactionType>,
        types: List<TransactionType>,
        enabled: Boolean,
        onSelectType: (TransactionType) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // BoxWithConstraints exposes maxWidth, which the menu below uses so it opens as wide as
        // the picker it belongs to.
        BoxWithConstraints(modifier) {
            // Menu visibility is local UI state, kept across recompositions by remember and never
            // stored in the view model.
            var expanded by remember { mutableStateOf(false) }
            // Selected names are joined with the default ", " separator, so types named A and B
            // show as "A, B".
            Picker(
                selectedTypes.joinToString { it.name },
                enabled,
                onClick = { expanded = true },
                Modifier.fillMaxWidth()
            )
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.width(maxWidth)
            ) {
                // Clicking an item never resets expanded, so the menu stays open for several picks
                // in a row and closes only through onDismissRequest.
                types.forEach { type ->
                    DropdownMenuItem(onClick = { onSelectType(type) }) {
                        // onCheckedChange is null, so the checkbox only displays membership; the
                        // whole menu item handles the tap. Membership uses equals, so the state
                        // must hold equal instances of the offered types.
                        Checkbox(checked = type in selectedTypes, onCheckedChange = null)
                        Text(type.name)
                    }
                }
            }
        }
    }

    @Composable
    private fun DatePicker(
        date: DateInput,
        enabled: Boolean,
        onDatePicked: (Long?) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Same cast as in HandleEffects: the date picker dialog needs the activity's
        // supportFragmentManager.
        val activity = LocalContext.current as StocksBaseActivity
        // The field shows date.representation, while date.millis seeds the dialog's initial
        // selection.
        Picker(
            date.representation,
            enabled,
            onClick = { showDatePicker(activity, date.millis, onDatePicked) },
            modifier
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun Picker(
        value: String,
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // When disabled, the Surface ignores clicks and alpha drops the field to half opacity; the
        // background and border colours are the same in both states.
        Surface(
            onClick = onClick,
            modifier = if (enabled) modifier else modifier.alpha(0.5f),
            enabled = enabled,
            shape = RoundedCornerShape(Spacing.mediumSpacing),
            color = MaterialTheme.colors.getDisabledColor(),
            border = BorderStroke(1.dp, MaterialTheme.colors.getSecondaryTextColor())
        ) {
            Text(value)
        }
    }

    private fun showDatePicker(
        activity: StocksBaseActivity,
        date: Long,
        onDatePicked: (Long?) -> Unit
    ) {
        // Each call builds and shows a new dialog. setSelection preselects the given millis, and
        // only the positive button reports a selection to onDatePicked, so cancelling or
        // dismissing leaves the current date unchanged.
        MaterialDatePicker.Builder.datePicker()
            .apply { setSelection(date) }
            .build()
            .apply { addOnPositiveButtonClickListener { selection -> onDatePicked(selection) } }
            .show(activity.supportFragmentManager, "DATE_RANGE_PICKER")
    }

}
