/*
 * Drives the getting-started guide screen. reloadData fetches the guide steps, splits them into a
 * basic and an advanced section through buildSections, and publishes the result on uiStateFlow,
 * which the screen reads as uiState. Taps go to onStepClick, which posts a one-shot value on
 * events and records analytics. For some step types it also sets user storage flags, or fetches a
 * carousel block first. Failures are posted on errors. markStepVariant rewrites the sections
 * already in the state, so it only has an effect after reloadData has filled them.
 */
package com.tormetor.android.stocks.features.all.guide

import com.tormetor.android.stocks.app.guide.GettingStartedStep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.contentful.ContentSlug
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.contentful.data.ContentfulCarouselBlock
import com.tormetor.android.stocks.app.guide.GettingStartedStep.StepType.SectionType
import app.analytics.events.GettingStartedAutoInvestCta
import app.analytics.events.GettingStartedAutoInvestSkip
import app.analytics.events.GettingStartedBuyStocksCta
import app.analytics.events.GettingStartedExploreEtfsCta
import app.analytics.events.GettingStartedGuideDepositCta
import app.analytics.events.GettingStartedTopAssetsCta
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui.inputfilter.OnceValue
import prefs.BuyEtfsFlag
import prefs.BuyStocksFlag
import prefs.GuideCompletedFlag
import prefs.SetupInvestmentPlanFlag
import com.tormetor.android.stocks.user.core.UserSession

class GettingStartedViewModel(
    val savedState: SavedStateHandle,
    private val stepRepository: GettingStartedUseCase,
    private val contentfulRepository: ContentfulService,
    private val userSession: UserSession,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Each handled tap in onStepClick posts a new OnceValue here, and the screen observes it to
     * navigate.
     */
    private val eventsLiveData = MutableLiveData<OnceValue<GuideState>>()
    val events: LiveData<OnceValue<GuideState>> = eventsLiveData

    /**
     * Receives the HttpError from reloadData, and a new plain Exception when the
     * most-traded-stocks fetch fails or finds no block.
     */
    private val errorLiveData = MutableLiveData<OnceValue<Throwable>>()
    val errors: LiveData<OnceValue<Throwable>> = errorLiveData

    /**
     * Starts loading with no sections and lastActiveStep 0. Each update replaces the whole value,
     * mostly through copy, so fields that are not named keep their current values.
     */
    internal val uiStateFlow = MutableStateFlow(
        GettingStartedState(
            loading = true,
            lastActiveStep = 0,
            sections = emptyList(),
            initialSections = emptyList(),
        )
    )
    val uiState = uiStateFlow.asLiveData()

    /**
     * Read from SavedStateHandle under TOGGLED_SECTIONS, with an empty default. When non-empty, it
     * takes precedence over the freshly built sections in reloadData.
     */
    private val toggledSections = savedState
        .getLiveData<List<GettingStartedSection>>("TOGGLED_SECTIONS", emptyList())
    
    val userFlags = userSession.userState

    fun reloadData() {
        // Only the loading flag changes here, so the previous sections stay visible until the
        // fetch finishes.
        uiStateFlow.value = uiStateFlow.value.copy(loading = true)

        viewModelScope.launch {
            try {
                val gettingStartedItems: GettingStartedItems = stepRepository.fetchGuide()

                // When several steps are active the last one wins. When none is active this is
                // null, and no section header is marked as holding it.
                val activeStep = gettingStartedItems.steps.lastOrNull { it.step.active }
                val allSections = buildSections(gettingStartedItems.steps, activeStep)

                // initialSections always receives the freshly built list, even when the saved
                // sections are the ones shown.
                val sections = toggledSections.value?.takeIf { it.isNotEmpty() } ?: allSections
                // Gives the index of the last active step, or -1 if none is active. For example,
                // steps [inactive, active, active] give 2.
                val currentStep = gettingStartedItems.steps.indexOfLast { it.step.active }

                uiStateFlow.value = GettingStartedState(
                    loading = false,
                    lastActiveStep = currentStep,
                    sections = sections,
                    initialSections = allSections,
                )
            } catch (e: HttpError) {
                // On HttpError the previous sections are kept and only loading is cleared.
                errorLiveData.value = OnceValue(e)
                uiStateFlow.value = uiStateFlow.value.copy(loading = false)
            }
        }
    }

    /**
     * Each listed step type posts exactly one value on events. Step types that are not listed fall
     * into the empty else branch and do nothing.
     */
    fun onStepClick(step: GettingStartedStepContract) {
        when (step.step.stepType) {
            GettingStartedStep.StepType.CREATE_ACCOUNT,
            GettingStartedStep.StepType.APPLICATION_PENDING -> {
                eventsLiveData.value = OnceValue(GuideStateCompleted.instance)
            }

            GettingStartedStep.StepType.DEPOSIT -> {
                eventsLiveData.value = OnceValue(GuideStateIdle.instance)
                analyticsManager.setScreenListener(GettingStartedGuideDepositCta())
            }

            GettingStartedStep.StepType.FIND_SECURITY -> {
                eventsLiveData.value = OnceValue(GuideStateShown.instance)
                // These two flags are set right after the event is posted. The most-traded branch
                // sets the same pair, but only after its fetch returns a block.
                userSession.storage.setFlag(BuyStocksFlag, true)
                userSession.storage.setFlag(GuideCompletedFlag, true)
                analyticsManager.setScreenListener(GettingStartedBuyStocksCta())
            }

            // Runs in a coroutine, so onStepClick returns before the carousel block arrives. The
            // loading flag covers the wait.
            GettingStartedStep.StepType.MOST_TRADED_STOCKS -> viewModelScope.launch {
                analyticsManager.setScreenListener(GettingStartedTopAssetsCta())
                uiStateFlow.value = uiStateFlow.value.copy(loading = true)
                try {
                    val block: ContentfulCarouselBlock? =
                        contentfulRepository.fetchCarouselBlockBySlug(ContentSlug.PopularStocks.slug)
                    if (block != null) {
                        eventsLiveData.value =
                            OnceValue(
                                OpenMostTradedStocks(block)
                            )
                        userSession.storage.setFlag(BuyStocksFlag, true)
                        userSession.storage.setFlag(GuideCompletedFlag, true)
                        analyticsManager.setScreenListener(GettingStartedBuyStocksCta())
                    } else {
                        // A null block and any thrown failure are both reported as a new plain
                        // Exception, without the original cause.
                        errorLiveData.value = OnceValue(Exception())
                    }
                } catch (throwable: Throwable) {
                    errorLiveData.value = OnceValue(Exception())
                } finally {
                    // The finally block clears loading whether the fetch found a block, returned
                    // null or threw.
                    uiStateFlow.value = uiStateFlow.value.copy(loading = false)
                }
            }

            GettingStartedStep.StepType.EXPLORE_ETF -> {
                // Defaults to true when the preference has never been written, so the user is then
                // treated as a first-time user.
                val firstTimeUser = userSession.storage.sharedPreferences.getBoolean("buy_etfs_first_time", true)
                eventsLiveData.value = OnceValue(GuideStateOpenEtfs(firstTimeUser))
                userSession.storage.setFlag(BuyEtfsFlag, true)
                userSession.storage.setFlag(GuideCompletedFlag, true)
                analyticsManager.setScreenListener(GettingStartedExploreEtfsCta())
            }

            GettingStartedStep.StepType.SETUP_INVESTMENT_PLAN -> {
                eventsLiveData.value = OnceValue(GuideStateDismissed.instance)
                analyticsManager.setScreenListener(GettingStartedAutoInvestCta())
            }

            else -> {
            }
        }
    }

    /**
     * Only SETUP_INVESTMENT_PLAN is handled. The step passed in must be a
     * VariantGettingStartedStep, or the cast throws ClassCastException.
     */
    fun markStepVariant(step: GettingStartedStepContract) {
        when (step.step.stepType) {
            GettingStartedStep.StepType.SETUP_INVESTMENT_PLAN -> {
                userSession.storage.setFlag(SetupInvestmentPlanFlag, true)
                analyticsManager.setScreenListener(GettingStartedAutoInvestSkip())

                // Keeps the same id and marks the step completed. All other fields are carried
                // over by copy.
                val newStep = (step as VariantGettingStartedStep).copy(
                    step = step.step.copy(completed = true),
                    id = step.id
                    )
                
                // Every item of the same step type, in any section, is replaced. Section headers
                // and initialSections are left as they were, so the incomplete-step counts are not
                // recalculated.
                val newSections = uiStateFlow.value.sections.map { section ->
                    section.copy(items = section.items.map { contract ->
                        if (contract.step.stepType == step.step.stepType) newStep else contract
                    })
                }
                uiStateFlow.value = uiStateFlow.value.copy(sections = newSections)
            }

            else -> {
            }
        }
    }

    companion object {

        @JvmStatic
        fun buildSections(
            steps: List<GettingStartedStepContract>,
            activeStep: GettingStartedStepContract?,
        ): List<GettingStartedSection> {
            // LinkedHashMap keeps section types in the order they first appear, and keeps steps in
            // input order within each type.
            val sectionedSteps = LinkedHashMap<SectionType, ArrayList<GettingStartedStepContract>>()
            steps.forEach { contract ->
                sectionedSteps.getOrPut(contract.step.stepType.sectionType) { ArrayList() }.add(contract)
            }

            // Steps whose section type is neither BASIC nor ADVANCED are grouped but never placed
            // in a section.
            val basicSteps = collectSectionSteps(sectionedSteps, SectionType.BASIC)
            val advancedSteps = collectSectionSteps(sectionedSteps, SectionType.ADVANCED)

            // The header gets the title, the number of incomplete steps, whether activeStep is
            // among the items (matched by equality), and a fixed true. For example, basic steps
            // [done, open, open] give a count of 2.
            val basicSection = GettingStartedSection(
                GettingStartedSectionHeader(
                    R.string.getting_started_guide_basic_section_title,
                    basicSteps.filter { !it.step.completed }.size,
                    basicSteps.contains(activeStep),
                    true
                ),
                items = basicSteps,
            )

            // The advanced section header depends on every basic step being completed
            val advancedSection = GettingStartedSection(
                GettingStartedSectionHeader(
                    R.string.getting_started_guide_advanced_section_title,
                    advancedSteps.filter { !it.step.completed }.size,
                    advancedSteps.contains(activeStep),
                    basicSteps.all { it.step.completed }
                ),
                items = advancedSteps,
            )

            // Always two sections with basic first, even when one of them has no items.
            val sections = listOf(basicSection, advancedSection)
            return sections
        }

        @JvmStatic
        fun collectSectionSteps(
            sectionsMap: LinkedHashMap<SectionType, ArrayList<GettingStartedStepContract>>,
            type: SectionType,
        ): ArrayList<GettingStartedStepContract> {
            // Map keys are unique, so at most one entry passes this filter. For example,
            // {BASIC:[a,b], ADVANCED:[c]} filtered by BASIC keeps only [a,b].
            val filteredMap = LinkedHashMap<SectionType, ArrayList<GettingStartedStepContract>>()
                .also { map ->
                    sectionsMap.forEach { (sectionType, steps) ->
                        if (sectionType == type) {
                            map[sectionType] = steps
                        }
                    }
                }

            // The steps are copied into a new list, which is empty when the type never occurred.
            return ArrayList<GettingStartedStepContract>()
                .apply {
                    filteredMap.forEach { (_, steps) ->
                        addAll(steps)
                    }
                }
        }
    }
}
