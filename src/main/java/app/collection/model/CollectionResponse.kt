/*
 * Serializable response holding a list of full Security objects, unlike the request body, whose
 * securities are plain strings.
 */
package app.collection.model

import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.discovery.collections.contentful.CollectionResponse")
data class CollectionResponse(
    val securities: List<Security>
)
