/*
 * Builds the state for a savings plan setup screen. The view model reads a draft plan, a plan id
 * or a create configuration from the saved state, and fetch picks which one to start from in that
 * order, falling back to a new plan. Fetch runs on viewModelScope under the idling resource and
 * loads the plan configuration concurrently with the chosen source. The result is published on
 * state as a Loaded value, while not-found and HTTP failures are emitted on errors instead.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.hasBankAccountDetails
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import com.tormetor.android.stocks.features.raltatec.search.usecase.SavingsPlanSearchUseCase
import com.tormetor.android.stocks.features.raltatec.usecase.PlanNotFound
import com.tormetor.android.stocks.features.raltatec.usecase.SavingsPlanUseCase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.raltatec.navigation.ApiState
import app.raltatec.navigation.ApiStateNotFound
import app.raltatec.navigation.LoadFailure
import app.onboarding3.CrmVariables
import search2.SavingsPlanSearchFilterRequestBody
import search2.SavingsPlanSearchResults
import java.math.BigDecimal
import java.math.RoundingMode

class SavingsPlanMainViewModel(
    handle: SavedStateHandle,
    private val planUseCase: SavingsPlanUseCase,
    private val searchPlanUseCase: SavingsPlanSearchUseCase,
    private val jobIdlingResource: JobIdlingResource,
    val crmAttributes: CrmEventListener
) : ViewModel() {

    /**
     * These saved state values are read once at construction, so every call to fetch starts from
     * the same source.
     */
    private val draftPlan: DraftPlan? = handle["draft_plan"]
    private val planId: String? = handle["plan_id"]
    private val createConfiguration: CreatePlanConfiguration? = handle["CREATE_PLAN_CONFIGURATION"]

    /**
     * With no replay or buffer, an error emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val mutableErrors: MutableSharedFlow<ApiState> = MutableSharedFlow()
    val errors: SharedFlow<ApiState> = mutableErrors.asSharedFlow()

    /**
     * Starts in the loading state, so collectors see loading before the first fetch completes.
     */
    private val mutableState: MutableStateFlow<SavingsPlanState> = MutableStateFlow(SavingsPlanLoadingState.INSTANCE)
    val state: StateFlow<SavingsPlanState> = mutableState.asStateFlow()

    init {
        fetch()
    }

    /** Loads the configuration and the plan to start from; a failure goes out on [errors]. */
    fun fetch() {
        // Reset on every call so a retry shows loading again. On failure the state stays loading,
        // because failures go only to errors.
        mutableState.value = SavingsPlanLoadingState.INSTANCE
        jobIdlingResource.track(
            viewModelScope.launch {
                try {
                    // The configuration request is a child of this scope, so any exception cancels
                    // it and reaches the catch blocks below.
                    coroutineScope {
                        // Started before choosing a branch so the configuration loads while plan
                        // details or the search are fetched.
                        val config = async { planUseCase.getPlanConfiguration() }
                        val (plan, items) = if (draftPlan != null) {
                            val configuration = config.await()
                            val items = draftPlan.detailedPlan
                            // An automated draft method is re-resolved against the current
                            // configuration and becomes Manual when no automated method with bank
                            // details remains.
                            val plan = if (items.paymentMethod.type == PlanPaymentMethodType.Automated) {
                                items.copy(paymentMethod = resolvePlanMethod(configuration))
                            } else {
                                items
                            }
                            SavingsPlanType.Draft(
                                id = draftPlan.draftId,
                                plan = plan
                            ) to draftPlan.detailedPlan.items
                        } else if (createConfiguration != null) {
                            fromContentful(createConfiguration, config)
                        } else if (planId != null) {
                            // An existing plan keeps its own payment method, and the configuration
                            // is only awaited when the state is built.
                            val plan = planUseCase.getPlanDetails(planId)
                            SavingsPlanType.Existing(plan = plan) to plan.items
                        } else {
                            val configuration = config.await()
                            // A non-null plan name from the CRM variable takes precedence over the
                            // configuration's name.
                            SavingsPlanType.Scratch(
                                day = configuration.executionDay,
                                method = resolvePlanMethod(configuration),
                                name = crmAttributes.resolveValue(CrmVariables.investmentPlanSetupName) as String?
                                    ?: configuration.name
                            ) to listOf()
                        }
                        // Awaiting the same Deferred again returns the already loaded
                        // configuration without a second request.
                        mutableState.value = SavingsPlanState.Loaded(
                            configuration = config.await(),
                            items = items,
                            type = plan
                        )
                    }
                } catch (ignored: PlanNotFound) {
                    // Only PlanNotFound and HttpError are turned into error events; any other
                    // exception is not caught here.
                    mutableErrors.emit(ApiStateNotFound)
                } catch (exception: HttpError) {
                    mutableErrors.emit(LoadFailure(exception))
                }
            }
        )
    }

    private suspend fun fromContentful(
        configuration: CreatePlanConfiguration,
        config: Deferred<PlanConfiguration>
    ) : Pair<SavingsPlanType.Contentful, List<InvestmentItem>> {
        // The search is filtered by the security ids of the configured assets.
        val searchResult: SavingsPlanSearchResults = searchPlanUseCase.marketQueryService.postAutoInvestFilter(
            SavingsPlanSearchFilterRequestBody(configuration.assets.map { asset -> asset.securityId }))

        // Offers are ordered ETFs, equities, ETCs, then cryptos. A configured asset missing from
        // the search results gets no item.
        val offers : List<InvestmentItem> = with(searchResult.investmentItems) { etfs + eqty + etcs + cryptos }
        // Assets without an explicit percentage get an equal share of the amount
        val assets = configuration.savingsPlanAmount?.let { amount ->
            val defaultPercentage = if(offers.isNotEmpty())  BigDecimal.ONE.divide(offers.size.toBigDecimal(), 4, RoundingMode.HALF_EVEN) else BigDecimal.ONE
            // Example: with 3 offers and no explicit percentages, each share is 0.3333, so an
            // amount of 100 gives 33.33 per item.
            offers.map { item ->
                val percentage = configuration.assets.find { asset ->
                    asset.securityId == item.isin
                }?.percentage ?: defaultPercentage
                // An item's percentage comes from the configured asset whose securityId equals the
                // item's isin. The amount is rounded half-even to 2 places in EUR.
                item.copy(amountToInvest = BigMoney("EUR", 2, (amount * percentage).setScale(2, RoundingMode.HALF_EVEN)))
            }
        } ?: offers
        // The configuration is awaited only after the search, so the two requests overlap.
        return (SavingsPlanType.Contentful(
            day = config.await().executionDay,
            method = resolvePlanMethod(config.await()),
            name = configuration.name
        ) to assets)
    }

    // Only the first automated method is considered, and only if it has bank account details
    private fun resolvePlanMethod(configuration: PlanConfiguration): PlanMethod =
        PlanMethod(
            type = (configuration.paymentMethods.mapNotNull { it as? PlanPaymentMethod.Automated }
                .firstOrNull()
                ?.takeIf { it.hasBankAccountDetails() }
                ?: PlanPaymentMethod.Manual
                ).type
        )
}
