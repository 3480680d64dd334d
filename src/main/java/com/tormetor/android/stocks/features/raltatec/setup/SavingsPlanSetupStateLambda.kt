/*
 * Turns the plan editor's inputs (name, day, editing flag, asset items, total text, currency
 * settings, active field key and payment method) into one SavingsPlanSetupState. Assets are
 * grouped by security type under a header string, and each amount is checked against the bounds in
 * the loaded configuration. Each asset is then formatted through viewModel.formatter. The header
 * holds the title, the ordinal day, a warning when the day is too close, the execution time, the
 * total and the payment method. The per-asset checks and a non-blank name together give planValid.
 * viewModel.loadedState is cast to Loaded in several places, so this must only run once the plan
 * has loaded.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatOptions
import amountinput.formatAmountInput
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.features.raltatec.setup.ui.PlanAsset
import com.tormetor.android.stocks.features.raltatec.setup.ui.SavingsPlanSetupState
import com.tormetor.android.stocks.features.raltatec.setup.ui.header.DayTooClose
import com.tormetor.android.stocks.features.raltatec.setup.ui.header.HeaderState
import com.tormetor.android.stocks.features.raltatec.setup.ui.header.PaymentState
import money.exchange.CurrencySettings
import org.joda.time.DateTime
import app.price.EmptyPriceBound
import app.price.MaximumPriceBound
import app.price.MinimumPriceBound
import app.price.OrderOutcomes

/**
 * Implements the eight-argument suspend function type, so an instance can be passed wherever such
 * a lambda is expected; invoke's parameters follow the same order as the type.
 */
internal data class SavingsPlanSetupStateLambda(
    private val viewModel: SavingsPlanSetupViewModel,
) : suspend (
    String,
    Int,
    Boolean,
    List<SavingsPlanSetupViewModel.EditableInvestmentItem>,
    String,
    CurrencySettings,
    String?,
    SavingsPlanSetupViewModel.EditablePaymentMethod,
) -> SavingsPlanSetupState {

    override suspend fun invoke(
        name: String,
        day: Int,
        editing: Boolean,
        assets: List<SavingsPlanSetupViewModel.EditableInvestmentItem>,
        total: String,
        currencySettings: CurrencySettings,
        active: String?,
        paymentMethod: SavingsPlanSetupViewModel.EditablePaymentMethod,
    ): SavingsPlanSetupState {
        // Starts false for an empty asset list, so a plan with no assets is never valid; each
        // asset's result is ANDed in below.
        var minimumAmountsValid = assets.isNotEmpty()
        val formatter = viewModel.formatter
        // groupBy keeps the order in which security types first appear and the item order within
        // each group; each type maps to its own header resource, so no groups merge.
        val planAssets: Map<BoxedString, List<PlanAsset>> = assets.groupBy { it.item.securityType }.mapKeys { (type, _) ->
            when (type) {
                SecurityType.EQTY -> BoxedString.Simple(R.string.auto_invest_setup_stocks_header)

                SecurityType.CRYPTO -> BoxedString.Simple(R.string.auto_invest_setup_crypto_header)

                SecurityType.ETF -> BoxedString.Simple(R.string.auto_invest_setup_etf_header)

                SecurityType.ETC -> BoxedString.Simple(R.string.auto_invest_setup_etc_header)
            }
        }.mapValues { (_, assets) ->
            assets.map { editableItem ->
                with(editableItem.item) {

                    // Throws ClassCastException if the state has not loaded.
                    val configuration =
                        (viewModel.loadedState as SavingsPlanState.Loaded).configuration
                    // A zero amount is not checked against the bounds and gets EmptyPriceBound
                    // carrying the minimum. Otherwise the maximum is tested before the minimum.
                    // With a minimum of 25 and a maximum of 10000: 0 gives EmptyPriceBound, 5
                    // gives MinimumPriceBound(25), 20000 gives MaximumPriceBound(10000), and 100
                    // gives Valid.
                    val validity = EmptyPriceBound(configuration.minimumItemAmount)
                        .takeIf { amountToInvest.amount.signum() == 0 } ?: configuration.run {
                        when {
                            amountToInvest > maximumItemAmount -> MaximumPriceBound(
                                maximumItemAmount,
                            )
                            amountToInvest < minimumItemAmount -> MinimumPriceBound(
                                minimumItemAmount,
                            )
                            else -> OrderOutcomes.Valid
                        }
                    }

                    // Runs once per item while the map is built, so a single item that is not
                    // valid makes the whole plan invalid.
                    minimumAmountsValid =
                        minimumAmountsValid && validity.isValid

                    // Only the focused item shows the raw text being typed; every other item shows
                    // its formatted amountToInvest.
                    PlanAsset(
                        id = isin,
                        name = this.name,
                        amount = if (active == isin) formatAmountInput(
                            editableItem.amountInput,
                            formatter.formatRaw(
                                amountToInvest.currency,
                            ),
                            currencySettings.isCurrencyAtStart,
                        ).let { amount ->
                            val previousSeparator = currencySettings.previousSeparator
                            // If the decimal separator changed after the text was typed, the old
                            // separator is swapped for the current one. For example, "12,5" with a
                            // previous "," and a current "." becomes "12.5".
                            if (previousSeparator != null && previousSeparator != currencySettings.decimalSeparator) {
                                amount.replace(previousSeparator, currencySettings.decimalSeparator)
                            } else {
                                amount
                            }
                        } else formatter.format(amountToInvest),
                        allocation = formatter.formatPercentage(editableItem.allocation) { options: PercentageFormatOptions ->
                            options.showSign = false
                            // The allocation is shown with one decimal place and no plus sign.
                            options.decimalPlaces = 1
                        },
                        hasFocus = active == isin,
                        validity = when (validity) {
                            is EmptyPriceBound -> null

                            is MaximumPriceBound ->
                                BoxedString.WithArguments(
                                    R.string.auto_invest_edit_amount_input_maximum_order_value,
                                    formatter.format(
                                        validity.value,
                                    ),
                                )

                            is MinimumPriceBound ->
                                BoxedString.Plural(
                                    R.plurals.auto_invest_edit_amount_input_minimum_order_value,
                                    1,
                                    1,
                                    formatter.format(
                                        validity.value,
                                    ),
                                )

                            // Valid and empty amounts show no message; only amounts outside the
                            // bounds produce error text.
                            OrderOutcomes.Valid -> null
                        },
                    )
                }
            }
        }
        // Builds the header, which reads loadedState directly for the title, the day check and the
        // execution time.
        val header = HeaderState(
            title = if (editing) {
                // Uses the edit title only when editing an Existing plan, and the setup title for
                // any other edit. When not editing, the title is the plan name as plain text.
                if (viewModel.loadedState is SavingsPlanState.Loaded &&
                    (viewModel.loadedState as SavingsPlanState.Loaded).type is SavingsPlanType.Existing
                ) {
                    BoxedString.Simple(R.string.savings_plan_setup_title_edit)
                } else {
                    BoxedString.Simple(R.string.savings_plan_setup_title)
                }
            } else {
                BoxedString.Plain(name)
            },
            name = name,
            nameFocus = active == "name",
            day = formatter.formatOrdinal(day),
            dayTooClose =
            (paymentMethod.method as? PlanPaymentMethod.Automated)?.earliestExecutionDate?.let {
                // Uses this month when the chosen day is today or later, and next month otherwise.
                // If today is the 20th and the day is 5, this gives the 5th of next month. The
                // time comes from the earliest execution date. A day that the month lacks becomes
                // the last day of that month.
                var firstPossibleSubmissionDate = DateTime.now().run {
                    if (day < dayOfMonth().get()) {
                        plusMonths(1)
                    } else {
                        this
                    }.run { withDayOfMonth(minOf(day, dayOfMonth().maximumValue)) }.withTime(it.toLocalTime())
                }
                // Warns only when the computed date falls before the earliest execution date. The
                // warning is skipped when an automated plan already exists and its day is
                // unchanged. Because && short-circuits, the cast to Loaded only runs when
                // hasAutomatedPlan is true.
                if (firstPossibleSubmissionDate < it &&
                    !(
                        viewModel.hasAutomatedPlan &&
                            day == (viewModel.loadedState as SavingsPlanState.Loaded).type.day
                        )
                ) {
                    // Passes the names of the computed month and of the month after it. For a
                    // computed date of 5 March, these are March and April.
                    DayTooClose(
                        firstPossibleSubmissionDate.monthOfYear().asText,
                        firstPossibleSubmissionDate.plusMonths(1).monthOfYear().asText,
                    )
                } else {
                    null
                }
            },
            executionTime = formatter.time().print(
                (viewModel.loadedState as SavingsPlanState.Loaded).configuration.executionTime,
            ),
            total = formatAmountInput(
                total,
                formatter.formatRaw("EUR"),
                currencySettings.isCurrencyAtStart,
            ).let { amount ->
                val previousSeparator = currencySettings.previousSeparator
                // Uses the same separator swap as the asset amounts; the total is always formatted
                // with the "EUR" currency text, whatever the items' currencies are.
                if (previousSeparator != null && previousSeparator != currencySettings.decimalSeparator) {
                    amount.replace(previousSeparator, currencySettings.decimalSeparator)
                } else {
                    amount
                }
            },
            totalFocus = active == "total",
            payment = if (viewModel.sddEnabled) {
                // The payment row appears only when sddEnabled is true, and is null otherwise.
                PaymentState(
                    type = when (paymentMethod.method) {
                        is PlanPaymentMethod.Automated ->
                            BoxedString.Simple(R.string.savings_plan_setup_payment_method_automated)

                        // Manual is matched by equality, while Automated is matched by type
                        // because it carries data.
                        PlanPaymentMethod.Manual ->
                            BoxedString.Simple(R.string.savings_plan_setup_payment_method_manual)
                    },
                    error = paymentMethod.error,
                )
            } else {
                null
            },
            hasMandate = (paymentMethod.method as? PlanPaymentMethod.Automated)?.mandate?.id != null,
        )
        // inputting is true whenever any field is active: an asset's isin, "name" or "total".
        // planValid requires every amount to be valid, at least one asset and a name that is not
        // blank.
        return SavingsPlanSetupState(
            editing = editing,
            inputting = active != null,
            header = header,
            assets = planAssets,
            currencySettings = currencySettings,
            planValid = minimumAmountsValid && name.isNotBlank(),
        )
    }
}
