/*
 * Persists a detailed plan as a local draft, together with its investment items, in one DAO call,
 * then closes the plan editor. A missing draft type gives draft id 0, and both the plan row and
 * every item row carry that id.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan
import com.tormetor.android.stocks.common.database.draftplan.datasource.DraftPlanLocalDataSource
import app.raltatec.draft.LocalDraftPlan
import app.raltatec.draft.LocalInvestmentItem

internal suspend fun SavingsPlanSetupViewModel.saveDraft(plan: DetailedPlan, draftType: SavingsPlanType.Draft?) {
    // The data source cast below throws ClassCastException unless the use case holds a
    // DraftPlanLocalDataSource.
    DraftPlan(
        draftId = draftType?.id ?: 0,
        detailedPlan = plan,
    )
        .also { draftPlan ->
            val dataSource = savingsPlanUseCase.draftPlanDataSource as DraftPlanLocalDataSource
            val detailedPlan = draftPlan.detailedPlan
            // Arguments are positional, so their order must match the LocalDraftPlan constructor.
            val localPlan = LocalDraftPlan(
                detailedPlan.name,
                detailedPlan.executionDay,
                detailedPlan.amountToInvest,
                draftPlan.draftId.toLong(),
                detailedPlan.paymentMethod,
            )
            // Each item is stored with the draft's id; the item's own id is left at 0.
            val localItems = detailedPlan.items.map { item ->
                LocalInvestmentItem(
                    item.isin,
                    item.name,
                    item.amountToInvest,
                    item.securityType.name,
                    item.tobRate,
                    item.country?.countryCode,
                    draftPlan.draftId.toLong(),
                    0L,
                )
            }
            // closeEditPlan runs only after this insert returns; if the insert throws, the editor
            // stays open and the exception propagates.
            dataSource.dao.insertDraftPlanWithItems(localPlan, localItems)
        }
        .also { closeEditPlan() }
}
