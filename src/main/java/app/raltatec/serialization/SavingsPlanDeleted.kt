/*
 * Serializable record that names a deleted savings plan; its planId is read and written under the
 * JSON key id.
 */
package app.raltatec.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanDeleted")
data class SavingsPlanDeleted(
    @SerialName("id") val planId: String
)
