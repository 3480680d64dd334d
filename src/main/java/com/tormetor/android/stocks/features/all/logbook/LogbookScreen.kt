/*
 * Shows the logbook as a Voyager screen that can also be written to a Parcel. Content gets the
 * view model, then collects its error and navigation flows in one effect, turning errors into
 * retry alerts and events into pushed screens or started activities. writeToParcel writes isin,
 * then the optional entries, and CREATOR rebuilds the screen.
 */
package com.tormetor.android.stocks.features.all.logbook

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.logbook.LogbookEntry
import com.tormetor.android.stocks.features.all.calendar.CalendarParcelCreator
import com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsScreen
import com.tormetor.android.stocks.features.all.logbook.export.request.RequestLogbookExportScreen
import com.tormetor.android.stocks.features.all.portfolio.position.PositionIntentFactory
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LogbookScreen(val isin: String? = null, val entries: List<LogbookEntry>? = null) : UniqueScreen(), Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val activity = LocalContext.current as StocksBaseActivity
        val viewModel = getViewModel<LogbookViewModel>()
        // remember keeps one lambda across recompositions; pop returns false when this is the
        // navigator's last screen, so the activity closes instead.
        val onBackClick = remember {
            { if (!navigator.pop()) activity.finish() }
        }
        LaunchedEffect(viewModel) {
            // Each flow gets its own child coroutine because collecting never returns, so a second
            // collect in the same coroutine would never start.
            launch {
                // collectLatest cancels the pending alert handling when a newer error arrives, so
                // only the latest error's choice is acted on.
                viewModel.errorsFlow.collectLatest { error ->
                    when (activity.showErrorAlert(error, AlertStyle.Retry)) {
                        // Retry reloads the data; cancel leaves the screen through the same back
                        // path.
                        AlertResult.ACTION -> viewModel.loadData()
                        AlertResult.CANCEL -> onBackClick()
                        else -> {}
                    }
                }
            }
            launch {
                viewModel.navigationEventsFlow.collectLatest { event ->
                    when (event) {
                        is OpenLogbookDetails -> navigator.push(LogbookDetailsScreen(event.content))
                        is OpenOrderDetails -> {
                            activity.startActivity(
                                PositionIntentFactory.createOrderDetailsIntent(
                                    activity,
                                    event.order
                                )
                            )
                        }
                    }
                }
            }
        }

        // The trailing lambda opens the export request screen.
        LogbookScreen(viewModel, onBackClick) {
            navigator.push(RequestLogbookExportScreen())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields must be written in the order the reader reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isin)
        // A presence flag precedes the optional list of entries
        out.writeInt(if (entries == null) 0 else 1)
        entries?.let {
            // The count comes first so the reader knows how many entries follow.
            out.writeInt(it.size)
            it.forEach { entry ->
                out.writeParcelable(entry, flags)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up.
         */
        @JvmField
        val CREATOR = CalendarParcelCreator<LogbookScreen>(11)
    }
}
