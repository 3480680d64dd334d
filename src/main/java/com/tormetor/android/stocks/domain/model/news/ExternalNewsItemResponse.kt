/*
 * Describes one external news item; the JSON key "lang" fills language, and publishedAt is kept as
 * a Long.
 */
package com.tormetor.android.stocks.domain.model.news

import com.google.gson.annotations.SerializedName as b_2

data class ExternalNewsItemResponse(
    val id: String,
    val contentType: NewsContentType,
    @field:b_2("lang")
    val language: String,
    val body: ExternalNewsItemBody,
    val publishedAt: Long
)
