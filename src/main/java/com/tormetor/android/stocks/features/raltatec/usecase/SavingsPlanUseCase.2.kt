package com.tormetor.android.stocks.features.raltatec.usecase

import com.tormetor.android.stocks.common.account.AccountProvider
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.common.account.FeatureFlagChecker
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import app.raltatec.serialization.SavingsPlanConfigured
import app.raltatec.serialization.SavingsPlanDeleted
import app.raltatec.serialization.SavingsPlanRequest
import savingsplansapi.PlanConfigService
import savingsplansapi.RaltaTecApi
import java.math.BigDecimal
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class SavingsPlanUseCase(
    private val raltaTecApi: RaltaTecApi,
    private val planConfigService: PlanConfigService,
    private val userSubscriptionSocket: UserSubscriptionSocket,
    private val accountProvider: AccountProvider,
) {

    suspend fun getPlanDetails(planId: String): DetailedPlan =
        raltaTecApi.getSavingsPlan(planId)

    suspend fun createOrUpdatePlan(
        planId: String?,
        request: SavingsPlanRequest,
    ): SavingsPlanConfigured? =
        coroutineScope {
            // The status listener starts before the create or update request so that a socket
            // event sent during the request is not missed. It can hold the call for up to ten
            // seconds.
            val planConfigured = async { checkPlanStatus() }

            val result = if (planId != null) {
                raltaTecApi.updateSavingsPlan(planId, request)
            } else {
                raltaTecApi.createSavingsPlan(request)
            }

            val status = planConfigured.await()
            // A socket status for another plan, or none at all (timeout), falls back to fetching
            // the plan's details.
            if (status?.planId == result.id) {
                return@coroutineScope status
            }
            val planDetails = raltaTecApi.getSavingsPlan(result.id)
            SavingsPlanConfigured(
                planId = planDetails.id ?: result.id,
                amountToInvest = planDetails.amountToInvest,
            )
        }

    @Throws(HttpError::class)
    suspend fun deletePlan(id: String): SavingsPlanDeleted =
        coroutineScope {
            // This subscribes before the delete is sent so the matching event cannot slip past. It
            // has no timeout, so the call waits until an event for this id arrives.
            val planDeleted =
                async { userSubscriptionSocket.eventFlow().first { it.planId == id } }
            val result =
                async { planConfigService.deleteInvestmentBucket(id) }
            // A failed delete throws here, and the scope then cancels the pending listener.
            result.await()
            planDeleted.await()
        }

    suspend fun getPlanConfiguration(): PlanConfiguration =
        coroutineScope {
            val planConfiguration =
                async { raltaTecApi.getSavingsPlanConfiguration() }
            // accountProvider must also implement FeatureFlagChecker, or this cast throws.
            val isSddEnabled =
                (accountProvider as FeatureFlagChecker).isEnabled(FeatureFlag.BuildConfigFlag.FEATURE_SAVINGS_PLAN_SDD)
            // With the flag off, no request is made, and the result has an empty list and a zero
            // EUR direct debit limit.
            val paymentMethods = async {
                if (isSddEnabled) {
                    raltaTecApi.getPaymentMethods()
                } else null
            }
            val configuration = planConfiguration.await()
            PlanConfiguration(
                executionDay = configuration.executionDay,
                executionTime = configuration.executionTime,
                name = configuration.name,
                minimumItemAmount = configuration.minimumItemAmount,
                maximumItemAmount = configuration.maximumItemAmount,
                maxInvestmentItemCount = configuration.maxInvestmentItemCount,
                fee = configuration.fee,
                directDebitLimit = if (isSddEnabled) configuration.directDebitLimit
                else BigMoney("EUR", 2, BigDecimal.ZERO),
                paymentMethods = (paymentMethods.await()?.paymentMethods ?: emptyList()).toMutableList(),
            )
        }

    // Waits up to ten seconds for the socket's plan status; null when it does not arrive in time.
    private suspend fun checkPlanStatus(): SavingsPlanConfigured? =
        withTimeoutOrNull(10000L) {
            userSubscriptionSocket.statusFlow().first()
        }
}
