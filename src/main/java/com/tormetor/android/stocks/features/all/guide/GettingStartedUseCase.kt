package com.tormetor.android.stocks.features.all.guide

import api.PortfolioApi
import api.PortfolioQueryApi
import api.SavingsPlanApi
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GettingStartedUseCase(
    private val contentRepository: PortfolioQueryApi,
    private val remoteConfig: PortfolioApi,
    private val featureFlags: SavingsPlanApi,
) {

    /**
     * The three requests run concurrently, and a failed request yields false rather than failing
     * the whole configuration.
     */
    suspend fun fetchGuideConfiguration(): GuideConfig = coroutineScope {
        val portfolio = async {
            // A CancellationException is rethrown so that cancelling the caller still cancels this
            // scope instead of being swallowed as a failure.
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

        // A failed portfolio request or missing positions counts as no ETF balance.
        val etfBalance = portfolio.await()?.positions?.etfPositions?.isNotEmpty() == true
        val tradedFirstOrder = placedFirstOrder.await()
        val savingsPlan = hasInvestmentPlan.await()

        GuideConfig(
            etfBalance = etfBalance,
            hasTradedFirstOrder = tradedFirstOrder,
            hasSavingsPlan = savingsPlan,
        )
    }
}
