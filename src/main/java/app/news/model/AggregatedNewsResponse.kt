/*
 * Holds one news response: editorial items in buxContent, plus external items split into
 * user-specific and latest lists.
 */
package app.news.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.news.AggregatedNewsResponse")
data class AggregatedNewsResponse(
    val buxContent: List<EditorialItemResponse>,
    val userSpecificNews: List<ExternalNewsItemResponse>,
    val latestNews: List<ExternalNewsItemResponse>
)
