/*
 * Lists the kinds of news content; each kind carries a type string that exactly matches its
 * constant's name.
 */
package com.tormetor.android.stocks.domain.model.news

enum class NewsContentType(val type: String) {
    BUX_ARTICLE("BUX_ARTICLE"),
    BUX_YOUTUBE_VIDEO("BUX_YOUTUBE_VIDEO"),
    EVENT_REGISTRY_ARTICLE("EVENT_REGISTRY_ARTICLE"),
    UNKNOWN("UNKNOWN")
}
