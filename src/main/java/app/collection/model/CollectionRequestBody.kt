/*
 * Serializable request body that carries a list of securities, each given only as a plain string.
 */
package app.collection.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.discovery.collections.contentful.CollectionRequestBody")
data class CollectionRequestBody(
    val securities: List<String>
)
