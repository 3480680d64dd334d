/*
 * Serializable wrapper for a list of Plan values, written under the given serial name.
 */
package app.raltatec.serialization

import com.tormetor.android.stocks.common.domain.model.raltatec.Plan
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.raltatec.PlansResponse")
data class PlansResponse(val plans: List<Plan>)
