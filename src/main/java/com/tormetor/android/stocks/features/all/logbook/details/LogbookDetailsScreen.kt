/*
 * Shows the details of one logbook entry. The Voyager screen first builds a Hilt view model. It
 * then turns the entry into a LogbookDetailsState of title, subtitle, status and rows, and hands
 * that state to the stateless LogbookDetailsScreen composable. The state is built once, in a when
 * over the entry's kind, using the view model's number formatter and its date and promo rows; the
 * order of the add calls there is the order the rows appear. The stateless composable draws a
 * collapsing header from the title texts and a list whose rows go to either the Details or the
 * Disclaimer composable, while its toolbar button and back icon run the callbacks that open
 * ExecutionDetailsActivity or leave the screen.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import android.content.Intent
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.logbook.AssetCorpActionEntry
import com.tormetor.android.stocks.common.domain.model.logbook.AssetDepositCorporateActionEntry
import com.tormetor.android.stocks.common.domain.model.logbook.AssetDepositCorporateActionReversalEntry
import com.tormetor.android.stocks.common.domain.model.logbook.CashCorpActionHolder
import com.tormetor.android.stocks.common.domain.model.logbook.FeeEntry
import com.tormetor.android.stocks.common.domain.model.logbook.DepositEntry
import com.tormetor.android.stocks.common.domain.model.logbook.DividendHolder
import com.tormetor.android.stocks.common.domain.model.logbook.FTTEntry
import com.tormetor.android.stocks.common.domain.model.logbook.InterestOnCashEntry
import com.tormetor.android.stocks.common.domain.model.logbook.LogbookEntry
import com.tormetor.android.stocks.common.domain.model.logbook.MonthlyFeeEntry
import com.tormetor.android.stocks.common.domain.model.logbook.OrderEntry
import com.tormetor.android.stocks.common.domain.model.logbook.SavingsPlanFeeEntry
import com.tormetor.android.stocks.common.domain.model.logbook.TransferEntry
import com.tormetor.android.stocks.common.domain.model.logbook.WithdrawEntry
import com.tormetor.android.stocks.common.utils.format.currency.formatCurrency
import com.tormetor.android.stocks.common.utils.format.currency.formatMoney
import com.tormetor.android.stocks.common.utils.format.decimal.formatDecimal
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.product.order.details.ExecutionDetailsActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.navigation.voyager.popOrFinish
import com.tormetor.android.stocks.common.utils.format.nocurrency.fxRateText
import com.tormetor.android.stocks.ui.compose.resolve
import app.onboarding3.directionOf
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import payment.depositMethodString
import kotlinx.parcelize.Parcelize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffold
import com.tormetor.android.stocks.ui.appbar.NavIcon
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSurfaceColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * Parcelize generates the Parcelable code from the entry property. This is what lets the whole
 * screen be put into the argument bundle that the view model receives.
 */
@Parcelize
class LogbookDetailsScreen(val entry: LogbookEntry) : UniqueScreen(), Parcelable {

    /**
     * The view model must be built before the state, because the state block reads its formatter.
     * Both are held in remember, so recomposition does not rebuild them.
     */
    @Composable
    override fun Content() {
        // These composition locals are read here, outside the remember blocks, because a
        // CompositionLocal can only be read in composable code and remember's calculation lambda
        // is not composable.
        val viewModelContext = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Hilt view model that receives this screen as its default argument
        val viewModel = remember(LogbookDetailsViewModel::class) {
            // The lifecycle owner must supply a default factory. Otherwise requireNotNull throws
            // IllegalArgumentException with the message below, and the screen fails to compose.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            // A missing owner, or an owner whose store is null, likewise throws
            // IllegalArgumentException rather than creating a view model with nowhere to keep it.
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            // Hilt's activity factory needs the hosting ComponentActivity, found from the
            // composition's context. It wraps the owner's default factory so that injected view
            // models can be created.
            val activity = viewModelContext.findComponentActivity()
            val factory = DefaultViewModelFactories.getActivityFactory(activity, factoryOwner.defaultViewModelProviderFactory)
            // The cast requires the owner's default creation extras to be a MutableCreationExtras;
            // any other CreationExtras type throws ClassCastException here.
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            // The screen itself, being Parcelable, goes under the voyager_screen_argument key in
            // the DEFAULT_ARGS_KEY bundle, which is where a SavedStateHandle takes its initial
            // values from.
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this)
            // ViewModelProvider returns the instance this store already holds under the class's
            // default key, and calls the factory only when there is none.
            ViewModelProvider(viewModelStore, factory, extras)[LogbookDetailsViewModel::class.java]
        }
        // This block has no keys, so it runs once per composition; entry is a val and cannot
        // change under it. Each branch returns a LogbookDetailsState of title, subtitle, status
        // and rows, where null means that part is absent.
        val state = remember {
            // A local copy of the property lets each when branch smart-cast it to the matched
            // type.
            val entry = entry
            // Every money, decimal and date text below is produced by this one formatter from the
            // view model.
            val formatter = viewModel.numberFormatter
            // Branches are tried in order and the first matching type wins, so an entry that is of
            // two listed types gets the earlier branch. Any type not listed reaches the else
            // branch and throws IllegalStateException.
            when (entry) {
                is DividendHolder -> {
                    val dividend = entry.dividend
                    // The title is the product name as plain text, and the subtitle is set only
                    // when the entry has a label resource.
                    val title = BoxedString.Plain(dividend.productName)
                    val subtitle = entry.labelResId?.let { BoxedString.Simple(it) }
                    // The status is the completed text for every dividend, including reversals.
                    val status = BoxedString.Simple(R.string.user_account_logbook_button_completed)
                    // Rows come out in add order: net dividend, eligible shares, gross dividend
                    // per share, then the date.
                    val items = buildList<LogbookDetailsListener> {
                        // The Int from directionOf() multiplies the net amount, so a negative Int
                        // flips its sign. For example, 12.50 times -1 is formatted as -12.50.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_dividend_net_dividend),
                                BoxedString.Plain(
                                    formatter.formatMoney(dividend.netDividendAmount.multiplyByInt(entry.directionOf())) { }
                                ),
                            )
                        )
                        // The label takes the cum date, printed as day and month, as its format
                        // argument, while the value is the eligible share count.
                        add(
                            Details(
                                BoxedString.WithArguments(
                                    R.string.user_account_logbook_dividend_eligible_shares,
                                    formatter.dayMonth().print(dividend.cumDate),
                                ),
                                BoxedString.Plain(formatter.formatDecimal(dividend.eligibleShares)),
                            )
                        )
                        // The gross dividend per share is signed by the same directionOf() factor
                        // as the net amount.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_dividend_gross_dividend_per_share),
                                BoxedString.Plain(
                                    formatter.formatMoney(dividend.grossDividendPerShare.multiplyByInt(entry.directionOf())) { }
                                ),
                            )
                        )
                        // Reversals get the reversal-date label and other dividends the pay-date
                        // label; in both cases the value shows dividend.payDate as a short date.
                        val dateLabel = if (entry.isReversal) {
                            BoxedString.Simple(R.string.user_account_logbook_dividend_reversal_date)
                        } else {
                            BoxedString.Simple(R.string.user_account_logbook_dividend_pay_date)
                        }
                        add(
                            Details(
                                dateLabel,
                                BoxedString.Plain(formatter.shortDate().print(dividend.payDate)),
                            )
                        )
                    }
                    // The view model's date row comes first, ahead of the four dividend rows.
                    LogbookDetailsState(title, subtitle, status, listOf(viewModel.dateItem(entry)) + items)
                }

                is FeeEntry -> {
                    // Fee entries reuse the correction title, and all their rows after the date
                    // row come from the view model's promoItems.
                    val title = BoxedString.Simple(R.string.user_account_logbook_label_correction)
                    val subtitle = entry.labelResId?.let { BoxedString.Simple(it) }
                    val items = viewModel.promoItems(entry)
                    // Fee entries set no status.
                    LogbookDetailsState(title, subtitle, null, listOf(viewModel.dateItem(entry)) + items)
                }

                is TransferEntry -> {
                    // Transfers share the correction title with fee entries and, like them, set no
                    // status.
                    val title = BoxedString.Simple(R.string.user_account_logbook_label_correction)
                    val subtitle = entry.labelResId?.let { BoxedString.Simple(it) }
                    val items = buildList<LogbookDetailsListener> {
                        // The correction amount is signed by directionOf() before formatting, in
                        // the same way as the dividend amounts.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_label_amount),
                                BoxedString.Plain(
                                    formatter.formatMoney(entry.cashCorrection.amount.multiplyByInt(entry.directionOf())) { }
                                ),
                            )
                        )
                        // The account value is the cashCorrection.account string exactly as the
                        // entry holds it.
                        add(
                            Details(
                                BoxedString.Simple(R.string.logbook_withdraw_deposit_account),
                                BoxedString.Plain(entry.cashCorrection.account),
                            )
                        )
                    }
                    LogbookDetailsState(title, subtitle, null, listOf(viewModel.dateItem(entry)) + items)
                }

                is CashCorpActionHolder -> {
                    // Cash corporate actions take the product name as title and the completed
                    // status.
                    val action = entry.cashCorpAction
                    val title = BoxedString.Plain(action.productName)
                    val subtitle = entry.labelResId?.let { BoxedString.Simple(it) }
                    val status = BoxedString.Simple(R.string.user_account_logbook_button_completed)
                    val items = buildList<LogbookDetailsListener> {
                        // fxRateText returns null when there is no rate text. That null decides
                        // both whether a rate row is added and whether the amount gets a
                        // product-currency suffix.
                        val currencyRate = fxRateText(action.fxRate, formatter)
                        val amountText = formatter.formatMoney(action.amount.multiplyByInt(entry.directionOf())) { }
                        // The rate row is added inside this if, so when present it sits above the
                        // amount row. For example, with amount text A and product-currency text B,
                        // the value reads "A (B)"; without a rate it is just A.
                        val amountInProductCurrency = if (currencyRate != null) {
                            add(
                                Details(
                                    BoxedString.Simple(R.string.user_account_logbook_corporate_currency_rate),
                                    BoxedString.Plain(currencyRate),
                                )
                            )
                            " (" + formatter.formatMoney(action.amountInProductCurrency.multiplyByInt(entry.directionOf())) { } + ")"
                        } else {
                            null
                        }
                        // Both the user-currency amount and the product-currency amount are signed
                        // by directionOf().
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_label_amount),
                                BoxedString.Plain(amountText + (amountInProductCurrency ?: "")),
                            )
                        )
                        // The value date is printed as a short date, and the process date below is
                        // printed with seconds.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_corporate_action_value_date),
                                BoxedString.Plain(formatter.shortDate().print(action.valueDate)),
                            )
                        )
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_corporate_action_process_date),
                                BoxedString.Plain(formatter.timeWithSeconds().print(action.processDate)),
                            )
                        )
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_corporate_action_description),
                                BoxedString.Plain(action.description),
                            )
                        )
                    }
                    // No date row from the view model is added here; the dates come only from the
                    // action's own rows.
                    LogbookDetailsState(title, subtitle, status, items)
                }

                is AssetCorpActionEntry -> {
                    // Asset corporate actions follow the same title, subtitle and status rules as
                    // cash ones.
                    val action = entry.assetCorpAction
                    val title = BoxedString.Plain(action.productName)
                    val subtitle = entry.labelResId?.let { BoxedString.Simple(it) }
                    val status = BoxedString.Simple(R.string.user_account_logbook_button_completed)
                    val items = buildList<LogbookDetailsListener> {
                        val currencyRate = fxRateText(action.fxRate, formatter)
                        // directionOf() is turned into a BigDecimal so it can multiply the
                        // quantity.
                        val sign = entry.directionOf().toBigDecimal()
                        // The plural form is chosen from the signed quantity cut to an Int, while
                        // the shown number keeps its decimals. For example, quantity 2.5 times -1
                        // picks the plural form for -2 and shows -2.5.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_label_quantity),
                                BoxedString.Plural(
                                    R.plurals.order_details_title_shares_plural_v2,
                                    (action.quantity * sign).toInt(),
                                    formatter.formatDecimal(action.quantity * sign),
                                ),
                            )
                        )
                        // Unlike the quantity, the user-currency price is not multiplied by the
                        // direction.
                        val priceInUserCurrency = formatter.formatMoney(action.priceInUserCurrency) { }
                        // The product-currency price is appended in parentheses only when a rate
                        // text exists, giving "A (B)" as in the cash branch.
                        val priceInProductCurrency = if (currencyRate != null) {
                            " (" + formatter.formatMoney(action.price) { } + ")"
                        } else {
                            null
                        }
                        // Deposit and deposit-reversal kinds get the share-value label; every
                        // other asset corporate action gets the corporate-action value label.
                        val valueLabel = if (entry !is AssetDepositCorporateActionEntry &&
                            entry !is AssetDepositCorporateActionReversalEntry
                        ) {
                            BoxedString.Simple(R.string.user_account_logbook_corporate_action_value)
                        } else {
                            BoxedString.Simple(R.string.user_account_logbook_label_share_value)
                        }
                        add(
                            Details(
                                valueLabel,
                                BoxedString.Plain(priceInUserCurrency + (priceInProductCurrency ?: "")),
                            )
                        )
                        // Here the rate row follows the value row, the reverse of the order in the
                        // cash branch.
                        if (currencyRate != null) {
                            add(
                                Details(
                                    BoxedString.Simple(R.string.user_account_logbook_corporate_currency_rate),
                                    BoxedString.Plain(currencyRate),
                                )
                            )
                        }
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_corporate_action_value_date),
                                BoxedString.Plain(formatter.shortDate().print(action.valueDate)),
                            )
                        )
                        // The process-date row prints the action's executionDate with seconds.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_corporate_action_process_date),
                                BoxedString.Plain(formatter.timeWithSeconds().print(action.executionDate)),
                            )
                        )
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_corporate_action_description),
                                BoxedString.Plain(action.description),
                            )
                        )
                    }
                    // As with cash corporate actions, no date row from the view model is added.
                    LogbookDetailsState(title, subtitle, status, items)
                }

                is FTTEntry -> {
                    // The tax entry's title is the stock name.
                    val tax = entry.financialTransactionTax
                    val title = BoxedString.Plain(tax.stockName)
                    // This branch requires a label resource, because the !! throws
                    // NullPointerException when labelResId is null. The same holds for every later
                    // branch that uses labelResId!!.
                    val subtitle = BoxedString.Simple(entry.labelResId!!)
                    val status = BoxedString.Simple(R.string.user_account_logbook_button_completed)
                    val items = buildList<LogbookDetailsListener> {
                        // The returned tax amount is shown without the directionOf() sign.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_ftt_total_tax_returned),
                                BoxedString.Plain(formatter.formatMoney(tax.amount) { }),
                            )
                        )
                        // The credited date is the settlement date, printed as day and month.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_ftt_credited_date),
                                BoxedString.Plain(formatter.dayMonth().print(tax.settlementDate)),
                            )
                        )
                    }
                    // Apart from its own credited-date row, this branch adds no date row.
                    LogbookDetailsState(title, subtitle, status, items)
                }

                is SavingsPlanFeeEntry -> {
                    // Savings plan fees use the label resource as the title and need it to be
                    // non-null.
                    val title = BoxedString.Simple(entry.labelResId!!)
                    val items = buildList<LogbookDetailsListener> {
                        val fee = entry.savingsPlanFee
                        // The amount is signed by directionOf(). The transaction date below prints
                        // with seconds and the settlement date as a short date.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_auto_invest_amount),
                                BoxedString.Plain(formatter.formatMoney(fee.amount.multiplyByInt(entry.directionOf())) { }),
                            )
                        )
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_auto_invest_transaction_date),
                                BoxedString.Plain(formatter.timeWithSeconds().print(fee.transactionDate)),
                            )
                        )
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_auto_invest_settlement_date),
                                BoxedString.Plain(formatter.shortDate().print(fee.valueDate)),
                            )
                        )
                        // The savings plan order id is shown as plain text.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_auto_invest_order_id),
                                BoxedString.Plain(fee.savingsPlanOrderId),
                            )
                        )
                    }
                    // There is no subtitle, no status and no date row: the state holds only the
                    // title and these four rows.
                    LogbookDetailsState(title, null, null, items)
                }

                is WithdrawEntry -> {
                    // Withdrawals use the required label as the title and set no subtitle.
                    val title = BoxedString.Simple(entry.labelResId!!)
                    val status = BoxedString.Simple(R.string.user_account_logbook_button_completed)
                    val items = buildList<LogbookDetailsListener> {
                        val withdraw = entry.withdraw
                        // The withdrawal amount is shown unsigned.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_label_amount),
                                BoxedString.Plain(formatter.formatMoney(withdraw.amount) { }),
                            )
                        )
                        // The account value is the maskedIban string as the entry holds it.
                        add(
                            Details(
                                BoxedString.Simple(R.string.logbook_withdraw_deposit_account),
                                BoxedString.Plain(withdraw.maskedIban),
                            )
                        )
                        // The fee goes through formatCurrency rather than formatMoney.
                        add(
                            Details(
                                BoxedString.Simple(R.string.logbook_withdraw_deposit_fee),
                                BoxedString.Plain(formatter.formatCurrency(withdraw.fee)),
                            )
                        )
                    }
                    // The header rows put the date first and the withdrawal disclaimer second,
                    // with the amount rows after them. The list draws the disclaimer with the
                    // Disclaimer composable.
                    val headerItems = listOf(
                        viewModel.dateItem(entry),
                        Disclaimer(BoxedString.Simple(R.string.user_account_logbook_withdrawal_disclaimer)),
                    )
                    LogbookDetailsState(title, null, status, headerItems + items)
                }

                is DepositEntry -> {
                    // Deposits use the required label as the title and the completed status.
                    val title = BoxedString.Simple(entry.labelResId!!)
                    val status = BoxedString.Simple(R.string.user_account_logbook_button_completed)
                    val items = buildList<LogbookDetailsListener> {
                        val deposit = entry.deposit
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_label_amount),
                                BoxedString.Plain(formatter.formatMoney(deposit.amount) { }),
                            )
                        )
                        // depositMethodString(false) already yields the value, so it is passed
                        // without being wrapped in BoxedString.Plain.
                        add(
                            Details(
                                BoxedString.Simple(R.string.logbook_withdraw_deposit_method),
                                deposit.depositMethodString(false),
                            )
                        )
                        // The value uses ibanEnd if non-null, else last4, else an empty string.
                        // For example, a null ibanEnd with last4 "5678" gives "•••• 5678", and
                        // both null give just the dots and a space.
                        add(
                            Details(
                                BoxedString.Simple(R.string.logbook_withdraw_deposit_account),
                                BoxedString.Plain("•••• ${deposit.ibanEnd ?: deposit.last4.orEmpty()}"),
                            )
                        )
                        // As for withdrawals, the deposit fee uses formatCurrency.
                        add(
                            Details(
                                BoxedString.Simple(R.string.logbook_withdraw_deposit_fee),
                                BoxedString.Plain(formatter.formatCurrency(deposit.fee)),
                            )
                        )
                    }
                    LogbookDetailsState(title, null, status, listOf(viewModel.dateItem(entry)) + items)
                }

                is MonthlyFeeEntry -> {
                    // Monthly fees need a non-null label and show a single amount row under the
                    // auto-invest amount label.
                    val title = BoxedString.Simple(entry.labelResId!!)
                    val status = BoxedString.Simple(R.string.user_account_logbook_button_completed)
                    val items = buildList<LogbookDetailsListener> {
                        // The amount is signed by directionOf() before formatting.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_auto_invest_amount),
                                BoxedString.Plain(
                                    formatter.formatMoney(entry.monthlyFee.amount.multiplyByInt(entry.directionOf())) { }
                                ),
                            )
                        )
                    }
                    LogbookDetailsState(title, null, status, listOf(viewModel.dateItem(entry)) + items)
                }

                is OrderEntry -> {
                    // Only here is the title optional: it is null when the entry has no label. The
                    // only row is the date.
                    val title = entry.labelResId?.let { BoxedString.Simple(it) }
                    val status = BoxedString.Simple(R.string.user_account_logbook_button_completed)
                    LogbookDetailsState(title, null, status, listOf(viewModel.dateItem(entry)))
                }

                is InterestOnCashEntry -> {
                    // Interest entries need a non-null label for the title.
                    val title = BoxedString.Simple(entry.labelResId!!)
                    val status = BoxedString.Simple(R.string.user_account_logbook_button_completed)
                    val items = buildList<LogbookDetailsListener> {
                        // The interest amount is shown unsigned, after the date row.
                        add(
                            Details(
                                BoxedString.Simple(R.string.user_account_logbook_label_interest),
                                BoxedString.Plain(formatter.formatMoney(entry.interestOnCash.amount) { }),
                            )
                        )
                    }
                    LogbookDetailsState(title, null, status, listOf(viewModel.dateItem(entry)) + items)
                }

                else -> throw IllegalStateException("Unknown entry should not be opened")
            }
        }
        // The navigator and context are read at this level so the callbacks below can capture
        // them; currentOrThrow fails when no Voyager navigator is provided.
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        // onAction starts ExecutionDetailsActivity with the entry under the ENTRY extra.
        // onNavigateBack calls popOrFinish with the hosting activity.
        LogbookDetailsScreen(
            state,
            onAction = {
                val intent = Intent(context, ExecutionDetailsActivity::class.java)
                intent.putExtra("ENTRY", entry)
                context.startActivity(intent)
            },
            onNavigateBack = { navigator.popOrFinish(context.findComponentActivity()) },
        )
    }
}

/**
 * The expanded header stacks the optional texts at the bottom of a 200dp column. The list draws
 * one row for each entry in state.items.
 */
@Composable
fun LogbookDetailsScreen(
    state: LogbookDetailsState,
    onNavigateBack: () -> Unit,
    onAction: () -> Unit,
) {
    // The large padding applies to the scaffold content, and the collapsed toolbar shows the title
    // only when it is non-null.
    CollapsingHeaderScaffold(
        contentPadding = PaddingValues(Dimens.spacingLarge),
        collapsedToolbar = { state.title?.let { Text(text = it.resolve()) } },
        startToolbar = { NavIcon(onBackPress = onNavigateBack) },
        expandedHeader = { item {
            // Because the height is fixed, the header stays the same size whether one, two or
            // three texts are present.
            Column(
                verticalArrangement = Arrangement.Bottom,
                modifier = Modifier.height(200.dp),
            ) {
                // The title line is skipped when state.title is null.
                state.title?.let {
                    Text(
                        text = it.resolve(),
                    )
                }
                // The 8dp spacer is drawn even when the title and both descriptions are null.
                Spacer(Modifier.height(8.dp))
                // description and then subDescription are each drawn below the title, and only
                // when non-null.
                state.description?.let {
                    Text(
                        text = it.resolve(),
                    )
                }
                // subDescription is the last text, so it sits at the very bottom of the header.
                state.subDescription?.let {
                    Text(
                        text = it.resolve(),
                    )
                }
            }
        } },
        expandedToolbar = {
            TextButton(
                modifier = Modifier.padding(end = 8.dp),
                onClick = onAction,
            ) {
                // The button label is a fixed literal, and a click runs onAction.
                Text(
                    text = "Custom Statement",
                    style = MaterialTheme.typography.body2.copy(
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
        },
        content = {
            items(state.items) {
                // Each row shows its item's label and value (a disclaimer its text).
                if (it is Disclaimer) Disclaimer(it.text.resolve()) else
                Details(
                    title = (it as Details).label.resolve(),
                    description = it.value.resolve(),
                )
            }
        },
    )
}

/**
 * Lays out one row: a label over a value on the left, and an optional trailing content slot.
 * Because the text column has weight 1f, the row measures the content first and gives the column
 * the width that is left.
 */
@Composable
fun Details(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and the value use the same text-style helper and differ only in its first
            // argument.
            Text(text = title, style = regularTextStyle(16, 0, 0L, 6))
            Text(text = description, style = regularTextStyle(18, 0, 0L, 6))
        }

        // With the default empty slot, nothing is drawn after the texts, and the column takes the
        // full row width.
        content()
    }
}

/**
 * Draws disclaimer text centered in the color from getSurfaceColor on the theme colors, using the
 * same style helper as Details with a smaller first argument.
 */
@Composable
fun Disclaimer(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is passed straight to the Text, so any width or padding comes from the
    // call site.
    Text(
        text = text,
        color = MaterialTheme.colors.getSurfaceColor(),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = regularTextStyle(14, 0, 0L, 6),
    )
}
