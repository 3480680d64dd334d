/*
 * Builds the getting-started checklist from remote account data and local session state.
 * fetchGuide reads the user state and calls fetchGuideConfiguration only when that state is READY.
 * fetchGuideConfiguration queries three APIs at the same time and reduces the results to three
 * flags in a GuideConfig. fetchGuide then combines those flags with the user state and with flags
 * stored in shared preferences to decide whether each step is completed and active. The steps are
 * returned in a fixed order, with the last one wrapped as a variant.
 */
package com.tormetor.android.stocks.features.all.guide

import api.PortfolioApi
import api.PortfolioQueryApi
import api.SavingsPlanApi
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.guide.GettingStartedStep
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.user.core.UserSession
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Remote data comes from the three injected APIs. userSession supplies the computed user state and
 * the shared preferences that several steps read.
 */
class GettingStartedUseCase(
    private val contentRepository: PortfolioQueryApi,
    private val remoteConfig: PortfolioApi,
    private val featureFlags: SavingsPlanApi,
    private val userSession: UserSession,
) : GuideListener {

    /**
     * All three requests run in parallel inside coroutineScope. Any failure other than
     * cancellation is swallowed and becomes null or false, so one failing endpoint still yields a
     * config. Cancellation is rethrown so that cancelling the scope still stops the work.
     */
    suspend fun fetchGuideConfiguration(): GuideConfig = coroutineScope {
        val portfolio = async {
            // The portfolio request passes the device's default time zone id.
            runCatching { remoteConfig.getPortfolio(java.util.TimeZone.getDefault().id) }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()
        }
        val placedFirstOrder = async {
            runCatching { contentRepository.getFirstOrderCreatedState().isFirstOrderCreated }
                .onFailure { if (it is CancellationException) throw it }
                .getOrDefault(false)
        }
        val hasInvestmentPlan = async {
            runCatching { featureFlags.getRaltaTec().plans.isNotEmpty() }
                .onFailure { if (it is CancellationException) throw it }
                .getOrDefault(false)
        }

        // A null portfolio, null positions or null etf list all give false. Only a non-empty ETF
        // list gives true.
        val etfBalance = portfolio.await()?.positions?.etf?.isNotEmpty() == true
        val tradedFirstOrder = placedFirstOrder.await()
        val savingsPlan = hasInvestmentPlan.await()

        GuideConfig(etfBalance, tradedFirstOrder, savingsPlan)
    }

    suspend fun fetchGuide(): GettingStartedItems {
        // Before the user reaches READY, no network calls are made and all three remote flags
        // count as false.
        val features = if (userSession.computeUserState() == UserState.READY) {
            fetchGuideConfiguration()
        } else {
            GuideConfig(false, false, false)
        }

        // The create-account step is always active. It counts as done once the state is DEPOSIT or
        // READY, and its button text is taken from the current state.
        val createAccountStep = GettingStartedStep(
            stepType = GettingStartedStep.StepType.CREATE_ACCOUNT,
            completed = userSession.computeUserState() == UserState.DEPOSIT || userSession.computeUserState() == UserState.READY,
            active = true,
            title = R.string.getting_started_guide_create_account_title,
            subtitle = R.string.getting_started_guide_create_account_subtitle,
            image = R.drawable.ic_guide_finish,
            ctaText = userSession.computeUserState().verticalActionButtonTitle,
        )

        // At DEPOSIT this step is active but not done, while create-account is done. At READY both
        // steps are done.
        val addMoneyStep = GettingStartedStep(
            stepType = GettingStartedStep.StepType.DEPOSIT,
            completed = userSession.computeUserState() == UserState.READY,
            active = userSession.computeUserState() == UserState.DEPOSIT || userSession.computeUserState() == UserState.READY,
            title = R.string.getting_started_guide_deposit_title,
            subtitle = R.string.getting_started_guide_deposit_subtitle,
            image = R.drawable.ic_guide_freeshare,
            ctaText = R.string.getting_started_guide_deposit_cta_text,
        )

        // A missing flag reads as false.
        val exploreStocksStep = GettingStartedStep(
            stepType = GettingStartedStep.StepType.MOST_TRADED_STOCKS,
            completed = features.placedFirstTrade ||
                userSession.storage.sharedPreferences
                    .getBoolean("getting_started_search_first_time", false),
            active = userSession.computeUserState() == UserState.READY,
            title = R.string.getting_started_guide_popular_stocks_title,
            subtitle = R.string.getting_started_guide_popular_stocks_subtitle,
            image = R.drawable.ic_guide_star,
            ctaText = R.string.getting_started_guide_popular_stocks_cta_text,
        )

        // Trading becomes active once a first order exists or the stored stock-search flag is set,
        // so completing the explore step unlocks it. Unlike the other steps, this one sets no
        // ctaText.
        val placeFirstStep = GettingStartedStep(
            stepType = GettingStartedStep.StepType.PLACE_TRADE,
            completed = features.placedFirstTrade,
            active = features.placedFirstTrade ||
                userSession.storage.sharedPreferences
                    .getBoolean("getting_started_search_first_time", false),
            title = R.string.getting_started_guide_trade_title,
            subtitle = R.string.getting_started_guide_trade_subtitle,
            image = R.drawable.ic_guide_firstinvestment,
        )

        // The ETF step completes with ETF holdings, an existing plan or the stored ETF-search
        // flag. It only becomes active after a first trade.
        val etfOrThematicStep = GettingStartedStep(
            stepType = GettingStartedStep.StepType.EXPLORE_ETF,
            completed = features.hasEtf || features.hasInvestmentPlan ||
                userSession.storage.sharedPreferences
                    .getBoolean("getting_started_search_etf_first_time", false),
            active = features.placedFirstTrade,
            title = R.string.getting_started_guide_explore_etfs_title,
            subtitle = R.string.getting_started_guide_explore_etfs_subtitle,
            image = R.drawable.ic_guide_diversify,
            ctaText = R.string.getting_started_guide_explore_etfs_cta_text,
        )

        // Active requires a first trade and also the ETF step's completion condition. For example,
        // with a first trade, no ETFs, no plan and the ETF-search flag set, the step is active but
        // not completed unless the stored skipped flag is true. Skipping therefore counts as
        // completion.
        val setupInvestmentPlan = GettingStartedStep(
            stepType = GettingStartedStep.StepType.SETUP_INVESTMENT_PLAN,
            completed = features.hasInvestmentPlan ||
                userSession.storage.sharedPreferences
                    .getBoolean("getting_started_investment_plan_skipped", false),
            active = features.placedFirstTrade &&
                (features.hasEtf || features.hasInvestmentPlan ||
                    userSession.storage.sharedPreferences
                        .getBoolean("getting_started_search_etf_first_time", false)),
            title = R.string.getting_started_guide_investment_plans_title,
            subtitle = R.string.getting_started_guide_investment_plans_subtitle,
            image = R.drawable.ic_guide_investment,
            ctaText = R.string.getting_started_guide_investment_plans_cta_text,
            skipText = R.string.getting_started_guide_investment_plans_skip_text,
        )

        // The list order is the display order. The plan step is wrapped as a variant whose id is
        // its enum name, SETUP_INVESTMENT_PLAN.
        return GettingStartedItems(
            listOf(
                NormalGettingStartedStep(createAccountStep),
                NormalGettingStartedStep(addMoneyStep),
                NormalGettingStartedStep(exploreStocksStep),
                NormalGettingStartedStep(placeFirstStep),
                NormalGettingStartedStep(etfOrThematicStep),
                VariantGettingStartedStep(setupInvestmentPlan, id = setupInvestmentPlan.stepType.name),
            ),
        )
    }
}
