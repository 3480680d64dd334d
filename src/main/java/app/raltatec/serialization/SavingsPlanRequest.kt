/*
 * Serializable request that describes a savings plan: execution day, name, investment items and
 * payment method type.
 */
package app.raltatec.serialization

import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class SerialName is the type name kotlinx.serialization uses when it encodes this class
 * polymorphically.
 */
@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanRequest")
data class SavingsPlanRequest(
    val executionDay: Int,
    val name: String,
    val items: List<InvestmentItem>,
    val paymentMethod: PlanPaymentMethodType
)
