/*
 * Serializable holder for a single id, encoded under the fixed serial name below.
 */
package mandate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.sdd.CreateMandateResponse")
data class CreateMandateResponse(
    val id: String
)
