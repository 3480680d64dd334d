/*
 * Serializable record of a configured savings plan: its id and the amount to invest.
 */
package app.raltatec.serialization

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * planId is read and written under the JSON key id.
 */
@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanConfigured")
data class SavingsPlanConfigured(
    @SerialName("id") val planId: String,
    val amountToInvest: BigMoney
)
