/*
 * Reads draft investment plans from the local DAO and turns each stored plan row with its product
 * rows into a domain DraftPlan. Each product row becomes an InvestmentItem inside a DetailedPlan,
 * and the stored row id travels beside it as the draft's integer id.
 */
package com.tormetor.android.stocks.common.database.draftplan.datasource

import com.tormetor.android.stocks.common.database.draftplan.DraftPlanDao
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

class DraftPlanLocalDataSource(
  val dao: DraftPlanDao,
) : DraftPlanDataSource {

  /**
   * Returns one DraftPlan per stored plan, in the DAO's order; an empty table gives an empty list.
   */
  suspend fun getDraftPlans(): List<DraftPlan> {
    // Loads all stored draft plans together with their items inside a transaction
    val localDraftPlans = dao.getDraftPlans()
    return localDraftPlans
      .map { localDraftPlanWithItems ->
        val plan = localDraftPlanWithItems.plan
        // Drafts are stored without a server plan id, so the domain plan always has none.
        val planDomain = DetailedPlan(
          id = null,
          name = plan.name,
          executionDay = plan.executionDay,
          amountToInvest = plan.amountToInvest,
          items = localDraftPlanWithItems.products
            .map {
              // SecurityType.valueOf throws IllegalArgumentException when the stored string
              // matches no constant name exactly, which aborts the whole load; a null country code
              // gives a null country.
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
        DraftPlan(planDomain, plan.id.toInt())
      }
  }
}
