/*
 * Turns logbook entries into display rows grouped by day for the logbook screen. The entries come
 * either from the saved screen arguments or from pages fetched from the data source. Fetched
 * entries and a loading flag sit in two state flows, and `state` combines them: it groups entries
 * by the day string printed for their creation date, then maps each entry kind to a LogbookItem or
 * drops it. loadData runs once from init and can be called again to fetch 30 more, using the
 * current first entry's timestamp as the cursor and placing the result in front. HTTP errors and
 * row taps go out as one-shot events through shared flows with no replay.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.logbook.AssetCorpActionEntry
import com.tormetor.android.stocks.common.domain.model.logbook.CashCorpActionHolder
import com.tormetor.android.stocks.common.domain.model.logbook.DepositEntry
import com.tormetor.android.stocks.common.domain.model.logbook.DepositType
import com.tormetor.android.stocks.common.domain.model.logbook.DividendEntry
import com.tormetor.android.stocks.common.domain.model.logbook.FTTEntry
import com.tormetor.android.stocks.common.domain.model.logbook.FeeEntry
import com.tormetor.android.stocks.common.domain.model.logbook.InterestOnCashEntry
import com.tormetor.android.stocks.common.domain.model.logbook.LogbookEntry
import com.tormetor.android.stocks.common.domain.model.logbook.MonthlyFeeEntry
import com.tormetor.android.stocks.common.domain.model.logbook.OrderEntry
import com.tormetor.android.stocks.common.domain.model.logbook.SavingsPlanFeeEntry
import com.tormetor.android.stocks.common.domain.model.logbook.TransferEntry
import com.tormetor.android.stocks.common.domain.model.logbook.UnknownEntry
import com.tormetor.android.stocks.common.domain.model.logbook.WithdrawEntry
import com.tormetor.android.stocks.common.domain.model.order.OrderState
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.extension.order.averagePrice
import com.tormetor.android.stocks.common.utils.extension.order.displayValue
import com.tormetor.android.stocks.common.utils.extension.order.estimatedTotal
import com.tormetor.android.stocks.common.utils.extension.order.statusDisplay
import com.tormetor.android.stocks.common.utils.extension.order.title
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.common.utils.format.currency.formatMoney
import com.tormetor.android.stocks.common.utils.format.decimal.format
import com.tormetor.android.stocks.features.all.order.input.requireScreen
import app.analytics.events.LogbookScreen2
import app.analytics.events.OrderFlowReviewEvent
import app.onboarding3.directionOf
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import payment.depositMethodString

/**
 * numberFormatter must also be a MoneyFormatter and logbookDataSource a LogbookDependenciesImpl,
 * because both are cast below and any other implementation throws ClassCastException.
 */
internal class LogbookViewModel(
    handle: SavedStateHandle,
    private val jobIdlingResource: JobIdlingResource,
    private val logbookDataSource: LogbookDependencies,
    private val analyticsManager: AnalyticsManager,
    private val numberFormatter: LocalizedFormatter,
) : ViewModel() {

    /**
     * The saved screen must be a LogbookScreen or the cast throws. A non-null isin is passed to
     * getLogbook as the filter and also selects the analytics event set in loadData.
     */
    private val isin: String? = (handle.requireScreen() as LogbookScreen).isin

    // Entries handed over by the screen; when present, nothing is loaded
    private val entries: List<LogbookEntry>? =
        (handle.requireScreen() as LogbookScreen).entries?.let { ArrayList(it) }

    /**
     * True only while the first load fills an empty list, so fetching more later does not show the
     * loading state again.
     */
    private val isLoading = MutableStateFlow(false)
    /**
     * Holds fetched entries, with each new page placed ahead of the earlier ones. state ignores
     * this flow when the screen supplied entries.
     */
    internal val entriesState = MutableStateFlow<List<LogbookEntry>>(emptyList())

    /**
     * Has no replay and no buffer, so an error emitted while nothing collects is lost, and emit
     * suspends until active collectors have taken it.
     */
    private val errors = MutableSharedFlow<HttpError>()
    val errorsFlow: SharedFlow<HttpError> = errors.asSharedFlow()

    /**
     * Behaves like errors: a tap made while the screen is not collecting produces no navigation.
     */
    private val navigationEvents = MutableSharedFlow<LogbookBase>()
    val navigationEventsFlow: SharedFlow<LogbookBase> = navigationEvents.asSharedFlow()

    /**
     * Recomputed on every change of either flow. Grouping runs before rows are mapped, so day keys
     * keep the order of their first entry, and a day whose entries all map to null stays as a key
     * with an empty list. For example, entries printed as Monday, Monday, Sunday give two keys
     * with Monday first. Sharing stops five seconds after the last subscriber leaves, and until
     * the first combination subscribers see an empty state that is not loading.
     */
    val state = combine<Boolean, List<LogbookEntry>, LogbookState>(
        isLoading, entriesState
    ) { isLoading, entries ->
        LogbookState(
            items = (this.entries ?: entries).map { entry ->
                numberFormatter.dayName().print(entry.creationDate) to entry
            }.groupBy(
                keySelector = { it.first },
                valueTransform = { it.second },
            ).mapValues { (_, entries) ->
                entries.map retMap@{ entry ->
                    return@retMap when (entry) {
                        is UnknownEntry -> null
                        is OrderEntry -> {
                            val order = entry.order.order
                            // Rejected and cancelled orders show their estimated total as money in
                            // user-value style. Any other state shows the average price and falls
                            // back to the estimated total, using plain format. If both are null
                            // the result is an empty string.
                            val priceVsAvgExecutedPrice = when (order.orderState) {
                                OrderState.REJECTED, OrderState.CANCELLED ->
                                    order.estimatedTotal()?.let {
                                        numberFormatter.formatMoney(it) {
                                            style = FormatStyle.UserValue
                                        }
                                    }
                                else -> (order.averagePrice() ?: order.estimatedTotal())
                                    ?.let { numberFormatter.format(it) }
                            } ?: ""
                            LogbookItem(
                                envelopeId = entry.envelopeId,
                                title = BoxedString.Plain(entry.order.stockName),
                                label = BoxedString.Multiple(
                                    buildList<BoxedString> {
                                        // The label is the order-type title followed by the price
                                        // when one exists, joined with a space; a blank price
                                        // leaves only the title.
                                        add(order.type.title(order.direction))
                                        if (priceVsAvgExecutedPrice.isNotBlank()) {
                                            add(BoxedString.Plain(priceVsAvgExecutedPrice))
                                        }
                                    },
                                    " ",
                                ),
                                value = order.displayValue(numberFormatter as MoneyFormatter),
                                status = order.statusDisplay(),
                            )
                        }

                        is TransferEntry -> {
                            // The amount is multiplied by the Int from directionOf, so that value
                            // decides the displayed sign, and showPlusSign adds + to positive
                            // results. labelResId must be set here and in every other branch that
                            // uses !!, or a NullPointerException is thrown.
                            val correction = entry.cashCorrection
                            LogbookItem(
                                envelopeId = entry.envelopeId,
                                title = BoxedString.Simple(entry.labelResId!!),
                                label = BoxedString.Plain(correction.account),
                                value = BoxedString.Plain(
                                    numberFormatter.formatMoney(correction.amount.multiplyByInt(entry.directionOf())) {
                                        showPlusSign = true
                                        style = FormatStyle.UserValue
                                    }
                                ),
                            )
                        }

                        is WithdrawEntry -> {
                            // Withdrawals and deposits show the raw amount, with no direction
                            // multiplier and no plus sign. Here the label is the masked IBAN.
                            val withdraw = entry.withdraw
                            LogbookItem(
                                envelopeId = entry.envelopeId,
                                title = BoxedString.Simple(entry.labelResId!!),
                                label = BoxedString.Plain(withdraw.maskedIban),
                                value = BoxedString.Plain(numberFormatter.format(withdraw.amount)),
                            )
                        }

                        is DepositEntry -> {
                            val deposit = entry.deposit
                            LogbookItem(
                                envelopeId = entry.envelopeId,
                                title = BoxedString.Simple(entry.labelResId!!),
                                label = deposit.depositMethodString(true),
                                value = BoxedString.Plain(numberFormatter.format(deposit.amount)),
                                status = when (deposit.method) {
                                    // Only Google Pay and Apple Pay deposits get a status line,
                                    // which shows the deposit fee; all other methods have a null
                                    // status.
                                    DepositType.GOOGLE_PAY,
                                    DepositType.APPLE_PAY,
                                    -> BoxedString.WithArguments(
                                        R.string.user_account_logbook_deposit_fee,
                                        *arrayOf<Any>(numberFormatter.formatMoney(deposit.fee) {
                                            style = FormatStyle.UserValue
                                        }),
                                    )

                                    else -> null
                                },
                            )
                        }

                        is FeeEntry -> {
                            // Fee corrections reverse the usual layout: the title is a fixed
                            // correction text and the entry's own resource becomes the label.
                            val correction = entry.cashCorrection
                            LogbookItem(
                                envelopeId = entry.envelopeId,
                                title = BoxedString.Simple(R.string.user_account_logbook_label_correction),
                                label = BoxedString.Simple(entry.labelResId!!),
                                value = BoxedString.Plain(
                                    numberFormatter.formatMoney(correction.amount.multiplyByInt(entry.directionOf())) {
                                        showPlusSign = true
                                        style = FormatStyle.UserValue
                                    }
                                ),
                            )
                        }

                        is MonthlyFeeEntry -> LogbookItem(
                            envelopeId = entry.envelopeId,
                            title = BoxedString.Simple(entry.labelResId!!),
                            label = BoxedString.Simple(R.string.user_account_logbook_label_auto_invest_fee),
                            value = BoxedString.Plain(
                                numberFormatter.formatMoney(entry.monthlyFee.amount.multiplyByInt(entry.directionOf())) {
                                    // Monthly and savings-plan fees share the auto-invest label
                                    // and, like transfers, take their sign from directionOf.
                                    style = FormatStyle.UserValue
                                    showPlusSign = true
                                }
                            ),
                        )

                        is SavingsPlanFeeEntry -> LogbookItem(
                            envelopeId = entry.envelopeId,
                            title = BoxedString.Simple(entry.labelResId!!),
                            label = BoxedString.Simple(R.string.user_account_logbook_label_auto_invest_fee),
                            value = BoxedString.Plain(
                                numberFormatter.formatMoney(entry.savingsPlanFee.amount.multiplyByInt(entry.directionOf())) {
                                    style = FormatStyle.UserValue
                                    showPlusSign = true
                                }
                            ),
                        )

                        is InterestOnCashEntry -> {
                            // Interest gets no direction multiplier, so its stored sign is the one
                            // displayed, with + added for positive values.
                            val interest = entry.interestOnCash
                            LogbookItem(
                                envelopeId = entry.envelopeId,
                                title = BoxedString.Simple(entry.labelResId!!),
                                label = BoxedString.Simple(R.string.user_account_logbook_label_interest),
                                value = BoxedString.Plain(
                                    numberFormatter.formatMoney(interest.amount) {
                                        style = FormatStyle.UserValue
                                        showPlusSign = true
                                    }
                                ),
                            )
                        }

                        is DividendEntry -> {
                            // Dividend rows and cash corporate action rows apply the direction and
                            // the plus sign but not the user-value style, and both always show a
                            // completed status.
                            val dividend = entry.dividend
                            LogbookItem(
                                envelopeId = entry.envelopeId,
                                title = BoxedString.Plain(dividend.productName),
                                label = BoxedString.Simple(entry.labelResId!!),
                                value = BoxedString.Plain(
                                    numberFormatter.formatMoney(dividend.amount.multiplyByInt(entry.directionOf())) {
                                        showPlusSign = true
                                    }
                                ),
                                status = BoxedString.Simple(R.string.user_account_logbook_button_completed),
                            )
                        }

                        is FTTEntry -> {
                            // The tax amount appears twice: plainly formatted inside the label's
                            // string arguments, and as signed money in the value column.
                            val ftt = entry.financialTransactionTax
                            LogbookItem(
                                envelopeId = entry.envelopeId,
                                title = BoxedString.Plain(ftt.stockName),
                                label = BoxedString.WithArguments(
                                    R.string.user_account_logbook_ftt_credited_amount,
                                    *arrayOf<Any>(numberFormatter.format(ftt.amount)),
                                ),
                                value = BoxedString.Plain(
                                    numberFormatter.formatMoney(ftt.amount) {
                                        showPlusSign = true
                                        style = FormatStyle.UserValue
                                    }
                                ),
                            )
                        }

                        is AssetCorpActionEntry -> {
                            val assetsAction = entry.assetCorpAction
                            // The Int direction becomes a BigDecimal so it can scale the share
                            // quantity. For example, a quantity of 2.5 with a direction value of
                            // -1 gives -2.5, which is printed as the number, while toInt truncates
                            // it to -2 to choose the plural form.
                            val multiplier = entry.directionOf().toBigDecimal()
                            LogbookItem(
                                envelopeId = entry.envelopeId,
                                title = BoxedString.Plain(assetsAction.productName),
                                label = BoxedString.Simple(entry.labelResId!!),
                                value = BoxedString.Plural(
                                    R.plurals.order_details_title_shares_plural_v2,
                                    (assetsAction.quantity * multiplier).toInt(),
                                    *arrayOf<Any>(numberFormatter.format(assetsAction.quantity * multiplier)),
                                ),
                                status = BoxedString.Simple(R.string.user_account_logbook_button_completed),
                            )
                        }

                        is CashCorpActionHolder -> {
                            // Built like a dividend row: the amount is multiplied by the
                            // direction, shown with a plus sign, and given a completed status.
                            val cashAction = entry.cashCorpAction
                            LogbookItem(
                                envelopeId = entry.envelopeId,
                                title = BoxedString.Plain(cashAction.productName),
                                label = BoxedString.Simple(entry.labelResId!!),
                                value = BoxedString.Plain(
                                    numberFormatter.formatMoney(cashAction.amount.multiplyByInt(entry.directionOf())) {
                                        showPlusSign = true
                                    }
                                ),
                                status = BoxedString.Simple(R.string.user_account_logbook_button_completed),
                            )
                        }

                        // Other kinds have no row in the list.
                        else -> null
                    }
                }.filterNotNull()
            },
            loading = isLoading,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 5000L,
        ),
        initialValue = LogbookState(items = emptyMap(), loading = false)
    )

    /**
     * Loading starts as soon as the view model is created. When the screen supplied entries,
     * loadData returns at once.
     */
    init {
        loadData()
    }

    /**
     * Fetches up to 30 further entries and puts them in front of entriesState. It can be called
     * repeatedly, and each call moves the cursor to the newest first entry.
     */
    fun loadData() {
        // Returning here also skips the job tracking and the analytics listener below.
        if (entries != null) return
        // Shows loading only for the first fetch; when entries already exist, they stay visible
        // while more are fetched.
        isLoading.value = entriesState.value.isEmpty()
        val job = viewModelScope.launch {
            try {
                // The list is read once when the coroutine starts, and the same value is used both
                // for the cursor and for building the result.
                val lastEntries = entriesState.value
                // The cursor is the first entry's creation time in milliseconds, sent as a string,
                // while an empty list sends no cursor. For example, a first entry created at 1000
                // ms sends before = "1000".
                val fromDate = if (lastEntries.isEmpty()) null
                else lastEntries.first().creationDate.millis.toString()
                val response = (logbookDataSource as LogbookDependenciesImpl).dataSource.getLogbook(
                    before = fromDate,
                    limit = 30,
                    isin = isin
                )
                // The new page goes ahead of the list read at the start, so any change made to
                // entriesState during the request is overwritten, and the next call reads its
                // cursor from the first entry of this page.
                entriesState.value = response.logbookEntries + lastEntries
            } catch (e: HttpError) {
                errors.emit(e)
            } finally {
                // Clears loading after success, after an HTTP failure and after cancellation
                // alike.
                isLoading.value = false
            }
        }
        // Tracking the job lets test idling resources wait until the fetch has finished.
        jobIdlingResource.track(job)
        // Set on every call, not only the first: the order-flow review event when an isin is
        // present, the general logbook event otherwise.
        analyticsManager.setEventListener(
            if (isin != null) OrderFlowReviewEvent(isin)
            else LogbookScreen2()
        )
    }

    /**
     * Order entries open order details with their wrapped order; every other kind opens the
     * generic logbook details with the entry itself.
     */
    fun onLogbookEntryClick(entry: LogbookEntry) {
        // Emission runs in a coroutine because emit on the unbuffered flow suspends until
        // collectors have received the event.
        viewModelScope.launch {
            navigationEvents.emit(
                if (entry is OrderEntry)
                    OpenOrderDetails(entry.order)
                else OpenLogbookDetails(entry)
            )
        }
    }
}
