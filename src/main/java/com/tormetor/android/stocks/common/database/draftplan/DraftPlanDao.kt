package com.tormetor.android.stocks.common.database.draftplan

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.raltatec.draft.LocalDraftPlan
import app.raltatec.draft.LocalDraftPlanWithItems
import app.raltatec.draft.LocalInvestmentItem

@Dao
abstract class DraftPlanDao {
    /** Stores [plan] and returns the id it was stored under; an id of 0 takes a new one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDraftPlan(plan: LocalDraftPlan): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertInvestmentItems(items: List<LocalInvestmentItem>)

    @Query("DELETE FROM LocalDraftPlan WHERE id = ?")
    abstract suspend fun deleteDraftPlan(planId: Long)

    @Query("DELETE FROM LocalInvestmentItem WHERE planCreatorId = ?")
    abstract suspend fun deleteInvestmentItems(planId: Long)

    @Transaction
    @Query("SELECT * FROM LocalDraftPlan")
    abstract suspend fun getDraftPlans(): List<LocalDraftPlanWithItems>

    // Inserts the plan, then re-links every item to the id the plan was stored under.
    @Transaction
    open suspend fun insertDraftPlanWithItems(
        plan: LocalDraftPlan,
        items: List<LocalInvestmentItem>,
    ) {
        val newPlanId = insertDraftPlan(plan)
        // The plan's old items are removed, keyed by the new plan id, before the items are
        // written.
        deleteInvestmentItems(newPlanId)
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
        insertInvestmentItems(itemsWithNewPlanId)
    }

    /**
     * The items go before the plan.
     */
    @Transaction
    open suspend fun deleteDraftPlanWithItems(planId: Long) {
        deleteInvestmentItems(planId)
        deleteDraftPlan(planId)
    }
}
