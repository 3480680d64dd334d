/*
 * Kinds of news content, each carrying a type string identical to its constant name.
 */
package com.tormetor.android.stocks.common.domain.model.news

enum class NewsContentType(val type: String) {
    BUX_ARTICLE("BUX_ARTICLE"),
    BUX_YOUTUBE_VIDEO("BUX_YOUTUBE_VIDEO"),
    EVENT_REGISTRY_ARTICLE("EVENT_REGISTRY_ARTICLE"),
    UNKNOWN("UNKNOWN")
}
