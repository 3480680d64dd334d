package com.tormetor.android.stocks.features.all.guide

import api.PortfolioApi
import api.PortfolioQueryApi
import api.SavingsPlanApi
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.user.core.SharedUserPreferences
import com.tormetor.android.stocks.user.core.UserSessionImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GettingStartedUseCase(
    private val contentRepository: PortfolioQueryApi,
    private val remoteConfig: PortfolioApi,
    private val featureFlags: SavingsPlanApi,
    private val userSession: UserSession,
) : GuideListener {

    /**
     * Builds six steps in display order. Each step becomes active once the step before it is
     * completed.
     */
    override suspend fun fetchGuide(): GettingStartedItems {
        // Only READY users trigger the three remote checks. Everyone else gets all false without
        // any calls.
        val features = if (userSession.computeUserState() == UserState.READY) {
            // The checks run concurrently. If one fails, the scope cancels the others and the
            // exception leaves fetchGuide.
            coroutineScope {
                val hasEtf = async { contentRepository.hasEtf() }
                val placedFirstTrade = async { remoteConfig.hasPlacedFirstTrade() }
                val hasInvestmentPlan = async { featureFlags.hasInvestmentPlan() }
                GuideConfig(
                    hasEtf = hasEtf.await(),
                    placedFirstTrade = placedFirstTrade.await(),
                    hasInvestmentPlan = hasInvestmentPlan.await(),
                )
            }
        } else {
            GuideConfig(hasEtf = false, placedFirstTrade = false, hasInvestmentPlan = false)
        }

        // Always active, and completed from the DEPOSIT state onward.
        val createAccountStep = GettingStartedStep(
            type = GettingStartedStep.StepType.CREATE_ACCOUNT,
            completed = userSession.computeUserState() == UserState.DEPOSIT || userSession.computeUserState() == UserState.READY,
            active = true,
            titleRes = R.string.getting_started_guide_create_account_title,
            descriptionRes = R.string.getting_started_guide_create_account_subtitle,
            iconRes = R.drawable.ic_guide_finish,
            buttonTextRes = userSession.computeUserState().getVerticalActionButtonTitle(),
        )

        // Becomes active at exactly the point where account creation counts as completed.
        val addMoneyStep = GettingStartedStep(
            type = GettingStartedStep.StepType.DEPOSIT,
            completed = userSession.computeUserState() == UserState.READY,
            active = userSession.computeUserState() == UserState.DEPOSIT || userSession.computeUserState() == UserState.READY,
            titleRes = R.string.getting_started_guide_deposit_title,
            descriptionRes = R.string.getting_started_guide_deposit_subtitle,
            iconRes = R.drawable.ic_guide_freeshare,
            buttonTextRes = R.string.getting_started_guide_deposit_cta_text,
        )

        // The casts require a UserSessionImpl backed by SharedUserPreferences, otherwise they
        // throw ClassCastException. A missing flag reads as false.
        val exploreStocksStep = GettingStartedStep(
            type = GettingStartedStep.StepType.MOST_TRADED_STOCKS,
            completed = features.placedFirstTrade ||
                ((userSession as UserSessionImpl).preferences as SharedUserPreferences).sharedPreferences
                    .getBoolean("getting_started_search_first_time", false),
            active = userSession.computeUserState() == UserState.READY,
            titleRes = R.string.getting_started_guide_popular_stocks_title,
            descriptionRes = R.string.getting_started_guide_popular_stocks_subtitle,
            iconRes = R.drawable.ic_guide_star,
            buttonTextRes = R.string.getting_started_guide_popular_stocks_cta_text,
        )

        // Its active flag uses the same expression as the explore step's completed flag.
        val placeFirstStep = GettingStartedStep(
            type = GettingStartedStep.StepType.PLACE_TRADE,
            completed = features.placedFirstTrade,
            active = features.placedFirstTrade ||
                ((userSession as UserSessionImpl).preferences as SharedUserPreferences).sharedPreferences
                    .getBoolean("getting_started_search_first_time", false),
            titleRes = R.string.getting_started_guide_trade_title,
            descriptionRes = R.string.getting_started_guide_trade_subtitle,
            iconRes = R.drawable.ic_guide_firstinvestment,
        )

        // Holding an ETF or an investment plan also completes this step.
        val etfOrThematicStep = GettingStartedStep(
            type = GettingStartedStep.StepType.EXPLORE_ETF,
            completed = features.hasEtf || features.hasInvestmentPlan ||
                ((userSession as UserSessionImpl).preferences as SharedUserPreferences).sharedPreferences
                    .getBoolean("getting_started_search_etf_first_time", false),
            active = features.placedFirstTrade,
            titleRes = R.string.getting_started_guide_explore_etfs_title,
            descriptionRes = R.string.getting_started_guide_explore_etfs_subtitle,
            iconRes = R.drawable.ic_guide_diversify,
            buttonTextRes = R.string.getting_started_guide_explore_etfs_cta_text,
        )

        // The skip flag completes this step without a plan. Active requires a first trade plus the
        // ETF step's completion expression.
        val setupInvestmentPlan = GettingStartedStep(
            type = GettingStartedStep.StepType.SETUP_INVESTMENT_PLAN,
            completed = features.hasInvestmentPlan ||
                ((userSession as UserSessionImpl).preferences as SharedUserPreferences).sharedPreferences
                    .getBoolean("getting_started_investment_plan_skipped", false),
            active = features.placedFirstTrade &&
                (features.hasEtf || features.hasInvestmentPlan ||
                    ((userSession as UserSessionImpl).preferences as SharedUserPreferences).sharedPreferences
                        .getBoolean("getting_started_search_etf_first_time", false)),
            titleRes = R.string.getting_started_guide_investment_plans_title,
            descriptionRes = R.string.getting_started_guide_investment_plans_subtitle,
            iconRes = R.drawable.ic_guide_investment,
            buttonTextRes = R.string.getting_started_guide_investment_plans_cta_text,
            skipTextRes = R.string.getting_started_guide_investment_plans_skip_text,
        )

        return GettingStartedItems(
            listOf(
                NormalGettingStartedStep(createAccountStep),
                NormalGettingStartedStep(addMoneyStep),
                NormalGettingStartedStep(exploreStocksStep),
                NormalGettingStartedStep(placeFirstStep),
                NormalGettingStartedStep(etfOrThematicStep),
                VariantGettingStartedStep(setupInvestmentPlan, id = setupInvestmentPlan.type.name),
            ),
        )
    }
}
