/*
 * Serializable holder for a single plan id, written under the given serial name.
 */
package app.raltatec.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.raltatec.PlanUpdate")
data class PlanUpdate(val id: String)
