/*
 * Locally held draft of an investment plan: its name, execution day, total amount to invest, id
 * and payment method.
 */
package app.raltatec.draft

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod

data class LocalDraftPlan(
    val name: String,
    val executionDay: Int,
    val amountToInvest: BigMoney,
    val id: Long,
    val paymentMethod: PlanMethod
)
