package com.tormetor.android.stocks.features.raltatec.usecase

import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.database.draftplan.datasource.DraftPlanDataSource
import com.tormetor.android.stocks.common.database.draftplan.datasource.DraftPlanLocalDataSource
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import com.google.android.gms.internal.mlkit_vision_common.n4_2
import api.DepositReminderApi
import api.SavingsPlanApi
import app.raltatec.serialization.SavingsPlanDeleted
import app.raltatec.serialization.SavingsPlanRequest
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

class SavingsPlanUseCase(
    private val raltaTecApi: SavingsPlanApi,
    private val planConfigService: DepositReminderApi,
    private val userSubscriptionSocket: UserStatusSubscriptionHelper,
    private val draftPlanDataSource: DraftPlanDataSource,
    private val accountProvider: AccountFeatureMarker,
) : SavingsPlanUseCase2 {

    /**
     * plan.id travels as a separate argument; only executionDay, name, items and payment type go
     * in the request.
     */
    override suspend fun createOrUpdatePlan(plan: DetailedPlan) = run {
        val request = SavingsPlanRequest(
            executionDay = plan.executionDay,
            name = plan.name,
            items = plan.items,
            paymentMethodType = plan.paymentMethod.type
        )
        coroutineScope {
            raltaTecApi.createOrUpdatePlanR(
                planId = plan.id,
                plan = request
            )
        }
    }

    override suspend fun deleteDraftPlan(planId: Int) {
        // Requires the local data source; any other implementation fails this cast with
        // ClassCastException.
        val dao = (draftPlanDataSource as DraftPlanLocalDataSource).dao
        dao.deleteDraftPlanWithItems(planId.toLong())
    }

    override suspend fun deletePlan(planId: String): SavingsPlanDeleted {
        return try {
            // Waits up to 10 seconds (10000 ms) for the delete event; on timeout the server is
            // asked whether the plan still exists.
            withTimeout(10000L) {
                awaitDeleteEvent(planId)
            }
        } catch (e: TimeoutCancellationException) {
            try {
                // A successful fetch means the plan is still there, so the timeout is reported as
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
    }

    override suspend fun getPlanConfiguration() = n4_2.e {
        planConfigService.getPlanConfig()
    }

    override suspend fun getPlanDetails(planId: String) = try {
        raltaTecApi.getSavingsPlan(planId)
    } catch (httpError: HttpError) {
        // STOCKS_001 becomes PlanNotFound; any other HTTP error is rethrown unchanged.
        if (httpError.errorCode == "STOCKS_001") {
            throw PlanNotFound
        } else {
            throw httpError
        }
    }

}
