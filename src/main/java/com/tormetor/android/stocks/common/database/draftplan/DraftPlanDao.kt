package com.tormetor.android.stocks.common.database.draftplan

import androidx.camera.core.impl.utils.executor.b_2
import androidx.room.f_2
import app.raltatec.draft.LocalDraftPlan
import app.raltatec.draft.LocalInvestmentItem

abstract class DraftPlanDao {
    // Inserts the plan, then re-links every item to the id the plan was stored under.
    open suspend fun insertDraftPlanWithItems(
        plan: LocalDraftPlan,
        items: List<LocalInvestmentItem>,
    ) {
        // Only works on DraftPlanDao_Impl; any other subclass throws ClassCastException here.
        val dao = this as DraftPlanDao_Impl
        val newPlanId = (f_2.b(dao.__db, b_2(2, dao, plan)) as Number).toLong()
        // Runs the same DraftPlanIdCallable variant 1 that deleteDraftPlanWithItems runs first,
        // keyed by the new plan id, before the items are written.
        f_2.b(dao.__db, DraftPlanIdCallable(dao, newPlanId, 1))
        // Copies keep every field but take newPlanId as planCreatorId; an itemId of 0 stays 0 and
        // is bound as NULL by the insert.
        val itemsWithNewPlanId =
            items.map {
                LocalInvestmentItem(
                    it.isin,
                    it.name,
                    it.amountToInvest,
                    it.securityType,
                    it.tobRate,
                    it.countryCode,
                    newPlanId,
                    it.itemId,
                )
            }
        f_2.b(dao.__db, b_2(3, dao, itemsWithNewPlanId))
    }

    /**
     * Variant 1 runs before variant 0 for the same id.
     */
    open suspend fun deleteDraftPlanWithItems(planId: Long) {
        val dao = this as DraftPlanDao_Impl
        f_2.b(dao.__db, DraftPlanIdCallable(dao, planId, 1))
        f_2.b(dao.__db, DraftPlanIdCallable(dao, planId, 0))
    }
}
