/*
 * Navigation event carrying a detailed plan, its configuration, a draft id, and a flag for whether
 * the ETF risk test is shown.
 */
package app.raltatec.navigation

import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration

internal data class OpenPaymentLanding(
    val plan: DetailedPlan,
    val showEtfRiskTest: Boolean,
    val config: PlanConfiguration,
    val draftId: Int
) : PlanNavigationEvent()
