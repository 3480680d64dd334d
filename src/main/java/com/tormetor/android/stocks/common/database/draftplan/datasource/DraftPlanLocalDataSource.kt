package com.tormetor.android.stocks.common.database.draftplan.datasource

import android.os.CancellationSignal
import androidx.camera.core.impl.utils.executor.b_2
import androidx.room.f_2
import androidx.room.i0
import com.tormetor.android.stocks.common.database.draftplan.DraftPlanDao
import com.tormetor.android.stocks.common.database.draftplan.DraftPlanDao_Impl
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import app.raltatec.draft.LocalDraftPlanWithItems

class DraftPlanLocalDataSource(
  val dao: DraftPlanDao,
) : DraftPlanDataSource {

  override suspend fun getDraftPlans(): List<DraftPlan> {
    // Loads all stored draft plans together with their items inside a transaction
    val daoImpl = dao as DraftPlanDao_Impl
    // The SQL has no placeholders, so nothing is bound before running it.
    val query = i0.b(0, "SELECT * FROM LocalDraftPlan")
    val cancellationSignal = CancellationSignal()
    val callable = b_2(4, daoImpl, query)
    @Suppress("UNCHECKED_CAST")
    val localDraftPlans = f_2.c(daoImpl.db, true, cancellationSignal, callable) as List<LocalDraftPlanWithItems>
    return localDraftPlans
      .map { localDraftPlanWithItems ->
        val plan = localDraftPlanWithItems.plan
        // Drafts are stored without a product, so the domain plan always has none.
        val planDomain = DetailedPlan(
          product = null,
          name = plan.name,
          executionDay = plan.executionDay,
          amountToInvest = plan.amountToInvest,
          investmentItems = localDraftPlanWithItems.products
            .map {
              InvestmentItem(
                isin = it.isin,
                name = it.name,
                amountToInvest = it.amountToInvest,
                securityType = SecurityType.valueOf(it.securityType),
                tobRate = it.tobRate,
                country = it.countryCode?.let(::Country),
              )
            },
          paymentMethod = plan.paymentMethod,
        )
        DraftPlan(plan.planId.toInt(), planDomain)
      }
  }
}
