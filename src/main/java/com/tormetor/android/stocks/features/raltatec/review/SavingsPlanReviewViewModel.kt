/*
 * Holds the state of the savings-plan review screen. It reads the plan, its configuration and an
 * optional draft id from the SavedStateHandle. The init block builds the review rows and the
 * estimated total cost once and publishes them through a StateFlow. One-off events go out through
 * LiveData wrapped in OnceValue: screens to open, HTTP errors and PDF download failures.
 * Confirming creates or updates the plan, emits a confirmation signal, records analytics and may
 * delete the draft. Downloading the transaction-cost PDF turns the cost row's downloading flag on
 * and then off around the request.
 */
package com.tormetor.android.stocks.features.raltatec.review

import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.fennotia.FennoTiaUseCase
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.format
import app.onboarding3.ConfigKeys
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import com.tormetor.android.stocks.features.raltatec.usecase.SavingsPlanUseCase
import app.analytics.events.AnalyticsEventConfirmSuccess
import app.analytics.events.AnalyticsEventPaymentMethod
import app.analytics.events.SavingsPlanDraftCreatePlan
import fennotia.ExAnteCostInvPlanRequestBody
import fennotia.PdfInvestmentItem
import app.money.format.LocalizedFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.inputfilter.OnceValue
import java.math.BigDecimal
import java.math.RoundingMode

class SavingsPlanReviewViewModel(
    handle: SavedStateHandle,
    private val planUseCase: SavingsPlanUseCase,
    private val fennoTiaRepository: FennoTiaUseCase,
    private val formatter: LocalizedFormatter,
    internal val crmManager: CrmEventListener,
    private val jobIdlingResource: JobIdlingResource,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * A missing "savingsPlan" or "savingsConfig" entry throws IllegalArgumentException, so the
     * ViewModel can't be built without both.
     */
    private val savingsPlan = handle.get<DetailedPlan>("savingsPlan")
        ?: throw IllegalArgumentException("Required value was null.")
    private val savingsConfig = handle.get<PlanConfiguration>("savingsConfig")
        ?: throw IllegalArgumentException("Required value was null.")
    /**
     * A stored -1 is treated the same as no draft and becomes null, so no draft is deleted after
     * confirming.
     */
    private val draftId = handle.get<Int>("draftId")?.takeIf { it != -1 }
    /**
     * Holds the running confirm coroutine so a second tap can't start a parallel create request
     * while the first is still active.
     */
    private var confirmJob: Job? = null

    /**
     * Typed as Any because it carries several event kinds: AutomatedConfirmation, Confirmation,
     * PriceList, OpenGlossary and ExAnteOpenDocument. Observers must branch on the runtime type.
     */
    internal val feeDocumentData = MutableLiveData<OnceValue<Any>>()

    val feeDocumentLiveData: LiveData<OnceValue<Any>>
        get() = feeDocumentData

    /**
     * Only onConfirmClick fills this, with an HttpError thrown by creating the plan or deleting
     * the draft.
     */
    private val errorData = MutableLiveData<OnceValue<HttpError>>()

    val errorLiveData: LiveData<OnceValue<HttpError>>
        get() = errorData

    /**
     * Fires with Unit when the transaction-cost PDF download throws HttpError.
     */
    private val feeDocumentErrorData = MutableLiveData<OnceValue<Unit>>()

    val feeDocumentErrorLiveData: LiveData<OnceValue<Unit>>
        get() = feeDocumentErrorData

    /**
     * Assigned at the end of init because the first state depends on the rows and the cost
     * computed there.
     */
    private val mutableState: MutableStateFlow<SavingsPlanReviewState>
    val state: StateFlow<SavingsPlanReviewState>

    init {
        // Sum of the per-item tax estimates; null when no item has a tax rate
        val belgiumTaxLabel = savingsPlan.items.mapNotNull {
            // Items without a rate are skipped. For example, 33.33 × 0.0035 = 0.116655, which
            // rounds UP to 0.12. If no item has a rate, takeIf yields null and the tax row is left
            // out.
            it.tobRate?.let { rate ->
                val amount = it.amountToInvest
                val value = amount.amount.multiply(rate)
                    .setScale(2, RoundingMode.UP)

                amount.copy(amountField = value)
            }
        }.takeIf { it.isNotEmpty() }?.fold(BigDecimal.ZERO) { acc, v ->
            acc + v.amount
        }

        val belgiumTax = belgiumTaxLabel?.let {
            // The tax total is always wrapped as EUR with scale 2, whatever currency the items
            // use.
            BigMoney("EUR", 2, it)
        }

        val baseCollectedItems = buildList {
            val feeItem = Regular(
                name = BoxedString.Simple(R.string.auto_invest_review_fee_label),
                value = BoxedString.Plain(formatter.format(savingsConfig.fee)),
                id = "FEE_ID"
            )

            val fennoTiaItem = FennoTia(
                id = "EX_ANTE_ID",
                name = BoxedString.Simple(R.string.market_order_label_transaction_cost),
                isDownloadingPdf = false
            )

            // Row order is fixed: transaction cost, then the tax estimate if there is one, then
            // the fee, then one row per investment, then the execution day.
            if (belgiumTax != null) {
                val value = formatter.format(belgiumTax) { options: FormatOptions ->
                    options.style = FormatStyle.UserValue
                }
                val tobItem = TobEstimate(
                    name = BoxedString.Simple(R.string.auto_invest_review_belgium_tax_label),
                    value = BoxedString.Plain(value)
                )
                add(fennoTiaItem)
                add(tobItem)
                add(feeItem)
            } else {
                add(fennoTiaItem)
                add(feeItem)
            }

            // Each investment row uses the item's ISIN as its id.
            val investments = savingsPlan.items.map {
                val amount = formatter.format(it.amountToInvest) { options: FormatOptions ->
                    options.style = FormatStyle.UserValue
                }

                Regular(
                    name = BoxedString.Plain(it.name),
                    value = BoxedString.Plain(amount),
                    id = it.isin
                )
            }

            addAll(investments)

            val timeLabel = BoxedString.WithArguments(
                R.string.auto_invest_review_day_execution_time,
                savingsPlan.executionDay.toString(),
                formatter.time().print(savingsConfig.executionTime)
            )

            val day = Regular(
                name = BoxedString.Simple(R.string.auto_invest_review_execution_day_label),
                value = timeLabel,
                id = "DAY_ID"
            )

            add(day)
        }

        // Total is plan amount plus fee plus any tax. For example, 100.00 + 1.00 + 0.12 = 101.12.
        var estimatedCost = savingsPlan.amountToInvest + savingsConfig.fee

        if (belgiumTax != null) {
            estimatedCost += belgiumTax
        }

        // Runs once at creation and is tracked by jobIdlingResource so tests can wait for it.
        // Exceptions other than HttpError still escape the coroutine.
        jobIdlingResource.track(viewModelScope.launch {
            val items = savingsPlan.items.map { PdfInvestmentItem(isin = it.isin, cashAmount = it.amountToInvest) }
            try {
                fennoTiaRepository.postCostOverview(
                    ExAnteCostInvPlanRequestBody(items)
                )
            } catch (ignoreServer: HttpError) {
                // A failed overview request is ignored
            }
        })

        // Starts not loading. The cost is given both as annotated text and as a plain string.
        val currentState = SavingsPlanReviewState(
            items = baseCollectedItems.toList(),
            isLoading = false,
            estCostSpannable = formatter.formatAnnotatedString(estimatedCost) {},
            estCost = formatter.format(estimatedCost),
        )

        mutableState = MutableStateFlow(currentState)
        state = mutableState.asStateFlow()
    }

    fun onConfirmClick() {
        // First guard: ignore taps while a confirm is showing progress.
        if (state.value.isLoading) return

        val itJob = confirmJob
        // Second guard: only start a new confirm when no earlier job is still active.
        if (itJob == null || itJob.isActive.not()) {
            mutableState.value = state.value.copy(isLoading = true)

            confirmJob = viewModelScope.launch {
                try {
                    // first throws NoSuchElementException if no configured method matches the
                    // plan's type. The catch below doesn't handle that, but finally still clears
                    // loading.
                    val paymentMethod = savingsConfig.paymentMethods
                        .first { it.type == savingsPlan.paymentMethod.type }
                    val result = planUseCase.createOrUpdatePlan(savingsPlan)

                    // Automated methods get a signal carrying the method. Any other method gets a
                    // signal with the amount returned by the server.
                    val signal = if (paymentMethod is PlanPaymentMethod.Automated) {
                        AutomatedConfirmation(paymentMethod)
                    } else {
                        Confirmation(result.amountToInvest)
                    }

                    // The success signal goes out before analytics and draft deletion, so if
                    // deletion then fails, an error event follows the success signal.
                    feeDocumentData.value = OnceValue(signal)

                    analyticsManager.setScreenListener(
                        AnalyticsEventPaymentMethod(paymentMethod.type.name)
                    )
                    // The follow-up analytics event and draft deletion only happen for plans
                    // without an id, that is, new plans.
                    if (savingsPlan.id == null) {
                        if (draftId != null) {
                            analyticsManager.setScreenListener(SavingsPlanDraftCreatePlan.INSTANCE)
                            planUseCase.deleteDraftPlan(draftId)
                        } else {
                            analyticsManager.setScreenListener(AnalyticsEventConfirmSuccess())
                        }
                    }

                } catch (error: HttpError) {
                    errorData.value = OnceValue(error)
                } finally {
                    // Clears loading on success, on HttpError and on any other exception or
                    // cancellation.
                    mutableState.value = state.value.copy(isLoading = false)
                }
            }.also { current -> jobIdlingResource.track(current) }
        }
    }

    /**
     * The row shows downloading only while the request runs. Nothing stops repeated taps from
     * starting parallel downloads.
     */
    fun onFennoTiaClick() {
        viewModelScope.launch {
            updateExAnteSelection(isProcess = true)
            val items = savingsPlan.items.map { PdfInvestmentItem(isin = it.isin, cashAmount = it.amountToInvest) }
            requestFennoTiaDoc(items)
            updateExAnteSelection(isProcess = false)
        }
    }

    /** The price list, a link the CRM configures. */
    fun onPriceListClick() {
        (crmManager.resolveValue(ConfigKeys.priceListLink) as String?)?.let { feeDocumentData.value = OnceValue(PriceList(link = it)) }
    }

    /** The glossary entry on the Belgian stock-exchange tax. */
    fun onTobInfoClick() {
        feeDocumentData.value = OnceValue(OpenGlossary())
    }

    /**
     * Copies the current rows and swaps in a rebuilt transaction-cost row with the new flag.
     */
    private fun updateExAnteSelection(isProcess: Boolean) {
        val updated = state.value.items.toMutableList()
        updated.forEachIndexed { index, it ->
            if (it.label == "EX_ANTE_ID") {
                val item = it as FennoTia
                // Rebuilds the row keeping its id and name, changing only the downloading flag.
                updated[index] = FennoTia(item.id, item.name, isProcess)
            }
        }

        // Copies from the latest state so the other fields, such as isLoading, are kept.
        mutableState.value = state.value.copy(items = updated)
    }

    private suspend fun requestFennoTiaDoc(items: List<PdfInvestmentItem>) {
        try {
            // The returned stream is handed to the observer inside the event. Only HttpError is
            // caught; other exceptions escape to the launching coroutine.
            val inputStream = fennoTiaRepository.downloadCostPdfForInvestmentPlan(
                request = ExAnteCostInvPlanRequestBody(items)
            )

            feeDocumentData.value = OnceValue(ExAnteOpenDocument(inputStream))
        } catch (e: HttpError) {
            feeDocumentErrorData.value = OnceValue(Unit)
        }
    }
}
