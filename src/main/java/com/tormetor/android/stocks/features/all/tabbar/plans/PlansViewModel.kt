/*
 * Drives the plans tab. loadData picks a guest state, a list of drafts and saved plans, or an
 * empty state, and publishes it on a state flow that starts at a default. Item taps and the create
 * button become navigation events, and HTTP load failures go to a separate error flow. Analytics
 * are logged alongside each action.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorFactory as AppNavigator
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.raltatec.Plan
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.user.contract.UserState
import app.analytics.events.AutoInvestAddItems
import app.analytics.events.CategoryListTapEvent
import app.analytics.events.DraftPlansCount
import app.analytics.events.PortfolioEditAutoInvestPlan
import app.analytics.events.RaltaTecScreen
import app.money.format.LocalizedFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repositories.Repositories
import com.tormetor.android.stocks.user.core.UserSession
import app.onboarding3.CrmVariables
import app.onboarding3.CrmVar

@Suppress("LongParameterList")
internal class PlansViewModel(
    private val repositories: Repositories,
    private val formatter: LocalizedFormatter,
    private val jobIdlingResource: JobIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val userSession: UserSession,
    private val crmManager: CrmEventListener,
    val navigator: AppNavigator
) : ViewModel() {
    private val mutableState: MutableStateFlow<PlanState> = MutableStateFlow(DefaultPlanState.instance)
    /**
     * Both event flows have no replay or buffer, so emit waits for collectors, and a value emitted
     * with none subscribed is lost.
     */
    private val mutableNavigationEvents: MutableSharedFlow<PlanTabState> = MutableSharedFlow()
    private val mutableErrors: MutableSharedFlow<PlanTabBase> = MutableSharedFlow()
    val navigationEvents: SharedFlow<PlanTabState> = mutableNavigationEvents.asSharedFlow()
    val state = mutableState.asStateFlow()
    val errors = mutableErrors.asSharedFlow()
    /**
     * Re-read on each access; only READY and BLOCKED count as a signed-in user.
     */
    private val hasUser: Boolean
        get() = userSession.userState.value == UserState.READY || userSession.userState.value == UserState.BLOCKED

    fun loadData() {
        // Tracking the job lets tests wait on the idling resource until loading finishes.
        jobIdlingResource.track(viewModelScope.launch {
            if (!hasUser) {
                // Guests get a fixed state and no repository calls.
                mutableState.value = GuestPlanState()
                return@launch
            }
            val previousState = state.value
            try {
                val drafts = repositories.draftPlanLocalDataSource.getDraftPlans()
                // Drafts come first, then saved plans, and the add-new item goes last only when
                // the list is non-empty, so 2 drafts and 1 plan give 4 items.
                val plans = buildList {
                    addAll(drafts.map(::DraftPlanItem))
                    // If this throws HttpError, the drafts already read are dropped along with the
                    // whole list.
                    val plansResponse = repositories.portfolioRepository.getRaltaTec()
                    addAll(plansResponse.plans.map { it.toExistingPlan(this@PlansViewModel) })
                    if (isNotEmpty()) add(AddNewPlanItem.instance)
                }
                if (plans.isNotEmpty()) {
                    mutableState.value = PlansList(
                        plans = plans,
                        title = BoxedString.Simple(R.string.savings_plans_tab_plans_title),
                        buttonText = BoxedString.Simple(R.string.portfolio_plans_auto_invest_plan_add_new)
                    )
                } else {
                    // The image comes from a CRM variable, falling back to a bundled drawable.
                    mutableState.value = EmptyState(
                        image = crmManager.downloadImage(
                            key = CrmVariables.investmentPlanEmptyStateImage as CrmVar<String>,
                            fallback = R.drawable.ic_investment_plan_empty_state
                        ),
                        title = BoxedString.Simple(R.string.investment_plan_tab_empty_screen_title),
                        description = BoxedString.Simple(R.string.investment_plan_tab_empty_screen_description),
                        buttonText = BoxedString.Simple(R.string.auto_invest_setup_empty_screen_button_text),
                    )
                }

                // Counts drafts only, and is skipped when loading fails.
                analyticsManager.setUserPropertyListener(DraftPlansCount(drafts.size))
            } catch (error: HttpError) {
                // Only HttpError is caught; the error is emitted before the state is reset.
                mutableErrors.emit(LoadError(error))
                // Fall back to the state shown before loading started
                mutableState.value = previousState
            }
        })
        // Runs without waiting for the load, so it is logged for guests and failed loads too.
        analyticsManager.setEventListener(RaltaTecScreen())
    }

    fun navigateToCreateNewPlan() {
        viewModelScope.launch {
            mutableNavigationEvents.emit(PlanTabEmptyState.instance)
        }
        analyticsManager.setScreenListener(AutoInvestAddItems())
        analyticsManager.setScreenListener(CategoryListTapEvent())
    }

    fun onPlanClick(planItem: PlanTabItem) {
        viewModelScope.launch {
            // Drafts are edited from the full draft object, saved plans by id only; any other item
            // type is ignored.
            when (planItem) {
                is DraftPlanItem -> mutableNavigationEvents.emit(EditDraft(planItem.draft))
                is ExistingPlan -> {
                    mutableNavigationEvents.emit(EditPlan(planItem.id))
                    // Logged only after emit resumes.
                    analyticsManager.setScreenListener(PortfolioEditAutoInvestPlan())
                }
                else -> Unit
            }
        }
    }

    /**
     * Needs the view model only for its formatter, so this@PlansViewModel is passed in.
     */
    private fun Plan.toExistingPlan(model: PlansViewModel): ExistingPlan {
        val planTitle = BoxedString.Plain(name)
        // Automated and Manual pass the same formatted amount, ordinal day and printed time to
        // different string resources; other types get an empty subtitle.
        val subTitle = when (paymentMethod.type) {
            PlanPaymentMethodType.Automated -> BoxedString.WithArguments(
                R.string.portfolio_plans_auto_invest_plan_subtitle_automated,
                model.formatter.format(amountToInvest),
                model.formatter.formatOrdinal(executionDay),
                model.formatter.time().print(executionTime)
            )
            PlanPaymentMethodType.Manual -> BoxedString.WithArguments(
                R.string.portfolio_plans_auto_invest_plan_subtitle_manual,
                model.formatter.format(amountToInvest),
                model.formatter.formatOrdinal(executionDay),
                model.formatter.time().print(executionTime)
            )
            else -> BoxedString.Plain("")
        }
        // Keeps the plan's own id, which onPlanClick later sends in EditPlan.
        return ExistingPlan(id, planTitle, subTitle)
    }
}
