/*
 * Serializable pair of a primary and a secondary tax number, both nullable, published under a
 * fully qualified serial name instead of the simple class name.
 */
package account.serialization

import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.account.DelayedTinTaxNumberData")
data class DelayedTinTaxNumberData(
    val taxNumber: String?,
    val secondaryTaxNumber: SecondaryTaxNumber?
) {
    companion object
}
