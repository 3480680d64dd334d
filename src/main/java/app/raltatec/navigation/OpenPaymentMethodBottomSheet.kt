/*
 * Navigation event holding the current total amount, an optional initial total, and the plan
 * configuration.
 */
package app.raltatec.navigation

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration

internal data class OpenPaymentMethodBottomSheet(
    val initialTotalAmount: BigMoney?,
    val totalAmount: BigMoney,
    val config: PlanConfiguration
) : PlanNavigationEvent()
