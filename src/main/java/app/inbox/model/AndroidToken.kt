/*
 * Serializable pair of device identifiers, either of which may be null.
 */
package app.inbox.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.inbox.AndroidToken")
data class AndroidToken(val androidId: String?, val gpsAdid:String?)
