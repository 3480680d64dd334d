/*
 * Creates, updates, deletes and reads savings plans over REST, and confirms creates, updates and
 * deletes through events from a user-status socket. For create/update and delete, the socket wait
 * is started undispatched before the request is sent, so an event answering the request is already
 * being listened for. A socket wait that times out falls back to asking the server directly. The
 * server error code "STOCKS_001" is read as "plan does not exist": getPlanDetails turns it into
 * PlanNotFound, and deletePlan treats it as success. getPlanConfiguration merges the plan
 * configuration with payment methods fetched only when a feature flag is on.
 */
package com.tormetor.android.stocks.features.raltatec.usecase

import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.common.database.draftplan.datasource.DraftPlanDataSource
import com.tormetor.android.stocks.common.database.draftplan.datasource.DraftPlanLocalDataSource
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import api.DepositReminderApi
import api.SavingsPlanApi
import app.raltatec.serialization.SavingsPlanConfigured
import app.raltatec.serialization.SavingsPlanDeleted
import app.raltatec.serialization.SavingsPlanRequest
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class SavingsPlanUseCase(
    private val raltaTecApi: SavingsPlanApi,
    private val planConfigService: DepositReminderApi,
    private val userSubscriptionSocket: UserStatusSubscriptionHelper,
    val draftPlanDataSource: DraftPlanDataSource,
    private val accountProvider: AccountFeatureMarker,
) : SavingsPlanUseCase2 {

    /**
     * plan.id travels as a separate argument; only executionDay, name, items and payment type go
     * in the request. A plan without id is created, one with an id updated.
     */
    suspend fun createOrUpdatePlan(plan: DetailedPlan): SavingsPlanConfigured {
        val request = SavingsPlanRequest(
            executionDay = plan.executionDay,
            name = plan.name,
            items = plan.items,
            paymentMethod = plan.paymentMethod.type
        )
        return createOrUpdatePlan(plan.id, request)
    }

    suspend fun createOrUpdatePlan(
        planId: String?,
        request: SavingsPlanRequest,
    ): SavingsPlanConfigured =
        coroutineScope {
            // UNDISPATCHED runs checkPlanStatus right away until it first suspends, so the socket
            // collection begins before the create or update call below.
            val planConfigured = async(start = CoroutineStart.UNDISPATCHED) { checkPlanStatus() }

            // A null planId creates a new plan, and any other value updates that plan.
            val result = if (planId != null) {
                raltaTecApi.updateSavingsPlan(planId, request)
            } else {
                raltaTecApi.createSavingsPlan(request)
            }

            // This can wait up to ten seconds, and it is null when no status arrived in time.
            val status = planConfigured.await()
            // The socket status is used only when it names the plan just saved. For example, an
            // event for plan "A" after saving plan "B" falls through to a fetch of "B". A
            // timed-out null status never matches a non-null id.
            if (status?.planId == result.id) {
                return@coroutineScope status
            }
            // Fallback when there is no matching event: the details fetch supplies amountToInvest,
            // and the id from the save result is used if the details carry none.
            val planDetails = raltaTecApi.getSavingsPlan(result.id)
            SavingsPlanConfigured(
                planId = planDetails.id ?: result.id,
                amountToInvest = planDetails.amountToInvest,
            )
        }

    /**
     * Precondition: draftPlanDataSource must be a DraftPlanLocalDataSource, otherwise the cast
     * throws ClassCastException. The Int id is widened to Long for the dao.
     */
    suspend fun deleteDraftPlan(planId: Int) {
        (draftPlanDataSource as DraftPlanLocalDataSource).dao.deleteDraftPlanWithItems(planId.toLong())
    }

    /**
     * Returns the socket event, or a SavingsPlanDeleted built here when the server no longer has
     * the plan. Throws DeletePlanTimeoutError when the plan still exists after the wait.
     */
    @Throws(HttpError::class)
    suspend fun deletePlan(planId: String): SavingsPlanDeleted =
        coroutineScope {
            // This subscribes before the delete is sent so the matching event cannot slip past.
            val planDeleted = async(start = CoroutineStart.UNDISPATCHED) {
                // Waits up to 10 seconds (10000 ms) for the delete event.
                withTimeoutOrNull(10000L) {
                    // Events for other plan ids are skipped, and only the first one matching
                    // planId ends the wait.
                    userSubscriptionSocket.subscribeToSavingsPlanDeleted().first { it.planId == planId }
                }
            }
            // The delete goes through planConfigService, not raltaTecApi. If it throws,
            // coroutineScope cancels the pending socket wait.
            planConfigService.deleteInvestmentBucket(planId)
            planDeleted.await() ?: try {
                // On timeout the server is asked whether the plan still exists. A successful
                // fetch means the plan is still there, so the timeout is reported as
                // DeletePlanTimeoutError.
                raltaTecApi.getSavingsPlan(planId)
                throw DeletePlanTimeoutError
            } catch (httpError: HttpError) {
                // A plan the server no longer knows counts as deleted.
                if (httpError.errorCode == "STOCKS_001") {
                    SavingsPlanDeleted(planId)
                } else {
                    throw httpError
                }
            }
        }

    /**
     * The configuration and payment-method requests run concurrently, and both are awaited before
     * building the result.
     */
    suspend fun getPlanConfiguration(): PlanConfiguration =
        coroutineScope {
            val planConfiguration =
                async { raltaTecApi.getSavingsPlanConfiguration() }
            val isSddEnabled =
                accountProvider.isEnabled(FeatureFlag.BuildConfigFlag.FEATURE_SAVINGS_PLAN_SDD)
            // With the flag off this yields null without a network call, which later becomes an
            // empty list.
            val paymentMethods = async {
                if (isSddEnabled) {
                    raltaTecApi.getPaymentMethods()
                } else null
            }
            val configuration = planConfiguration.await()
            // With SDD disabled, directDebitLimit is replaced by a zero EUR amount whatever the
            // server sent, and paymentMethods ends up empty.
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

    /**
     * Only HttpError with "STOCKS_001" is translated to PlanNotFound. Other HttpErrors and all
     * other exceptions propagate unchanged.
     */
    suspend fun getPlanDetails(planId: String): DetailedPlan = try {
        raltaTecApi.getSavingsPlan(planId)
    } catch (httpError: HttpError) {
        if (httpError.errorCode == "STOCKS_001") {
            throw PlanNotFound
        } else {
            throw httpError
        }
    }

    // Waits up to ten seconds for the socket's plan status; null when it does not arrive in time.
    private suspend fun checkPlanStatus(): SavingsPlanConfigured? =
        withTimeoutOrNull(10000L) {
            // first() accepts the first config-changed event for any plan, and the caller checks
            // whether it matches.
            userSubscriptionSocket.subscribeToSavingsPlanConfigChanged().first()
        }
}
