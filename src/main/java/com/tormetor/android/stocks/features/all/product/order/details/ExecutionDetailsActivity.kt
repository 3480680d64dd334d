/*
 * Shows a detail screen for one logbook entry or one order taken from the launching intent, as a
 * list of label/value rows. onCreate creates the bindings object, binds the layout to it, gives it
 * the adapter, and sets the title and toolbar. onResume reads the same intent extra again and
 * replaces the adapter's items. Dividend entries give gross, withholding tax, net, an optional
 * exchange rate and value date rows, while other logbook entries give an empty list. Orders give
 * one numbered section per partial execution, and the four format objects in this package adjust
 * how the money amounts are printed.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import android.os.Bundle
import app.binding.ProductOrderDetailsBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.logbook.CashEntry
import com.tormetor.android.stocks.common.domain.model.logbook.DepositEntry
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
import com.tormetor.android.stocks.common.domain.model.order.Order
import com.tormetor.android.stocks.common.utils.extension.order.isCrypto
import com.tormetor.android.stocks.common.utils.extension.order.roundingModeFor
import com.tormetor.android.stocks.common.utils.extension.order.statusText
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.common.utils.format.decimal.format
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.portfolio.widget.KeyValueRowItem
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioId
import com.tormetor.android.stocks.common.utils.format.nocurrency.fxRateText
import app.onboarding3.directionOf
import app.onboarding3.getParcelableExtraCompat
import identity.Identifiable
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import app.chart.formatting.TextSectionHeader
import moneymath.div
import app.money.format.MoneyFormatter

class ExecutionDetailsActivity : HiltInjectingActivity(7) {

    /**
     * Lazy, so it is built on first use in onCreate, which comes after numberFormats has been set;
     * reading the lateinit numberFormats before assignment would throw
     * UninitializedPropertyAccessException.
     */
    private val adapter: OrderDetailsDelegates by lazy { OrderDetailsDelegates(adapter = numberFormats, context = this) }
    /**
     * Created in onCreate and bound as the layout's viewModel; it holds the title and the adapter.
     */
    lateinit var viewBinder: OrderDetailsBindings

    @Inject lateinit var numberFormats: MoneyFormatter
    lateinit var viewBinding: ProductOrderDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = OrderDetailsBindings()
        val binding = setDataBindingContentView<ProductOrderDetailsBinding>(this, R.layout.activity_execution_details) {
            viewModel = viewBinder
        }
        viewBinding = binding
        setSystemBarsStyle(this, binding.root, true)
        viewBinder.setAdapter(adapter)

        // The ENTRY extra is tried first and ORDER only as a fallback; if neither is present the
        // activity fails with IllegalArgumentException, so every caller must supply one of them.
        val parcel = intent.getParcelableExtraCompat("ENTRY", LogbookEntry::class.java)
            ?: intent.getParcelableExtraCompat("ORDER", Order::class.java)
            ?: throw IllegalArgumentException("Expected ORDER to have non-null ${Order::class.simpleName}")

        // An order title is the order label plus its number; a logbook entry uses its label
        // resource, or an empty string when labelResId is null.
        viewBinder.setTitle(when (parcel) {
            is Order -> "${getString(R.string.order_details_order_order_title)} ${parcel.orderNumber}"
            is LogbookEntry -> parcel.labelResId?.let { resId -> getString(resId) }.orEmpty()
            else -> ""
        })
        // The toolbar becomes the action bar with an up arrow.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The row list is rebuilt from the intent on every resume, and the adapter's items are
     * replaced each time rather than appended to.
     */
    override fun onResume() {
        super.onResume()
        val logbookEntry = intent.getParcelableExtraCompat("ENTRY", LogbookEntry::class.java)
            ?: intent.getParcelableExtraCompat("ORDER", Order::class.java)
            ?: throw IllegalArgumentException("Expected ORDER to have non-null ${Order::class.simpleName}")

        if (logbookEntry is LogbookEntry) {
            val logbookDetailsList = mutableListOf<Identifiable>()
            // Only dividend entries have details to show
            when (logbookEntry) {
                is DividendEntry -> {
                    // A null result means no exchange rate row is added further down.
                    val totalAmountExchangeRate = fxRateText(logbookEntry.dividend.fxRate, numberFormats)

                    // The amount is multiplied by the entry's direction as an Int, so the sign
                    // follows the entry; for example, a direction of 1 shows gross 10.00 as
                    // +10.00, while the tax row below, multiplied by the negated direction, shows
                    // 1.50 as -1.50.
                    logbookDetailsList.add(
                        KeyValueRowItem(
                            this.getString(R.string.user_account_logbook_dividend_gross_dividend),
                            numberFormats.format(logbookEntry.dividend.grossDividendAmount.multiplyByInt(logbookEntry.directionOf()), GrossDividendFormat)
                        )
                    )

                    // Withholding tax goes against the dividend's direction
                    logbookDetailsList.add(
                        KeyValueRowItem(
                            this.getString(R.string.user_account_logbook_dividend_withholding_tax),
                            numberFormats.format(logbookEntry.dividend.taxAmount.multiplyByInt(-logbookEntry.directionOf()), WithholdingTaxFormat)
                        )
                    )

                    logbookDetailsList.add(
                        KeyValueRowItem(
                            this.getString(R.string.user_account_logbook_dividend_net_dividend),
                            numberFormats.format(logbookEntry.dividend.netDividendAmount.multiplyByInt(logbookEntry.directionOf()), NetDividendFormat)
                        )
                    )

                    if (totalAmountExchangeRate != null) {
                        logbookDetailsList.add(
                            KeyValueRowItem(
                                this.getString(R.string.user_account_logbook_dividend_currency_rate),
                                totalAmountExchangeRate
                            )
                        )
                    }

                    // The value date is printed in day-month form.
                    logbookDetailsList.add(
                        KeyValueRowItem(
                            this.getString(R.string.user_account_logbook_dividend_value_date),
                            numberFormats.dayMonth().print(logbookEntry.dividend.valueDate)
                        )
                    )
                }

                is CashEntry -> Unit
                is DepositEntry -> Unit
                is FTTEntry -> Unit
                is OrderEntry -> Unit
                is FeeEntry -> Unit
                is WithdrawEntry -> Unit
                is SavingsPlanFeeEntry -> Unit
                is TransferEntry -> Unit
                is InterestOnCashEntry -> Unit
                is MonthlyFeeEntry -> Unit
                is UnknownEntry -> Unit
                else -> Unit
            }
            // Entry types other than dividends leave this list empty, so the screen shows no rows
            // for them.
            adapter.items = logbookDetailsList
        } else if (logbookEntry is Order) {
            val dataList = mutableListOf<Identifiable>()
            // Null partialExecutions gives an empty list; otherwise each execution adds its own
            // section, in execution order.
            logbookEntry.partialExecutions?.forEachIndexed { index, executionData ->
                val totalAmountExchangeRate =
                    executionData.fxRate?.let { fxRateText(it, numberFormats) }
                dataList.apply {
                    // Sections are numbered from 1, so index 0 is shown as "1".
                    add(TextSectionHeader(this@ExecutionDetailsActivity.getString(R.string.order_details_trade_value, "${index + 1}")))
                    // The status text comes from the whole order and is the same for every
                    // section; it labels the row that shows this execution's partial quantity.
                    val status = statusText(this@ExecutionDetailsActivity, logbookEntry)
                    add(
                        KeyValueRowItem(
                            status,
                            numberFormats.format(executionData.partialQuantity)
                        )
                    )
                    add(
                        KeyValueRowItem(
                            this@ExecutionDetailsActivity.getString(R.string.order_details_execution_time_label),
                            numberFormats.timeWithSeconds().print(executionData.executionTime)
                        )
                    )
                    // Crypto orders skip the venue row, and further down they also skip the
                    // settlement date row.
                    if (!logbookEntry.isCrypto()) {
                        add(
                            KeyValueRowItem(
                                this@ExecutionDetailsActivity.getString(R.string.order_details_executed_by_time_label),
                                executionData.executionVenue
                            )
                        )
                    }
                    // Crypto orders label the price as an execution price and others as a share
                    // price; without lastPrice the price is tradeValue divided by partialQuantity,
                    // rounded with the mode from the order direction, so a trade value of 100 over
                    // 3 units gives about 33.33, rounded up or down as that mode decides.
                    add(
                        KeyValueRowItem(
                            if (logbookEntry.isCrypto()) this@ExecutionDetailsActivity.getString(R.string.order_details_execution_price_label)
                            else this@ExecutionDetailsActivity.getString(R.string.order_details_share_price_label),
                            numberFormats.format(
                                executionData.lastPrice
                                    ?: executionData.tradeValue.let { it.div(executionData.partialQuantity, logbookEntry.direction.roundingModeFor()) })
                        )
                    )
                    // The value in the user's currency is preferred, falling back to the raw trade
                    // value when it is null.
                    add(
                        KeyValueRowItem(
                            this@ExecutionDetailsActivity.getString(R.string.order_details_trade_value_label),
                            numberFormats.format(executionData.tradeValueInUserCurrency ?: executionData.tradeValue, TradeValueFormat)
                        )
                    )
                    if (!logbookEntry.isCrypto()) {
                        add(
                            KeyValueRowItem(
                                this@ExecutionDetailsActivity.getString(R.string.order_details_settlement_date_label),
                                numberFormats.dayMonth().print(executionData.settlementDate)
                            )
                        )
                    }
                    // Added only when the execution has an fx rate and fxRateText gives a non-null
                    // text.
                    if (totalAmountExchangeRate != null) {
                        add(
                            KeyValueRowItem(
                                this@ExecutionDetailsActivity.getString(R.string.user_account_logbook_dividend_currency_rate),
                                totalAmountExchangeRate
                            )
                        )
                    }

                    // Spacing between executions, not after the last one
                    if (index < logbookEntry.partialExecutions?.lastIndex ?: 0) {
                        // getDimension returns pixels as a Float, and toInt truncates any
                        // fraction.
                        val verticalStartMarginSmall =
                            resources.getDimension(R.dimen.margin_large).toInt()
                        add(
                            PortfolioId(
                                verticalStartMarginSmall
                            )
                        )
                    }
                }
            }
            adapter.items = dataList
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
