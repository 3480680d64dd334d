/*
 * Bundles three news lists: editorial content, news specific to the user, and the latest external
 * news.
 */
package com.tormetor.android.stocks.domain.model.news

data class AggregatedNewsResponse(
    val buxContent: List<EditorialItemResponse>,
    val userSpecificNews: List<ExternalNewsItemResponse>,
    val latestNews: List<ExternalNewsItemResponse>
)
