/*
 * Describes one editorial news item with its display content in a nested body; Gson fills language
 * from the JSON key "lang".
 */
package com.tormetor.android.stocks.domain.model.news

import com.google.gson.annotations.SerializedName as b_2

data class EditorialItemResponse(
    val id: String,
    val contentType: NewsContentType,
    @field:b_2("lang")
    val language: String,
    val publishedAt: Long,
    val body: EditorialItemResponseBody
)
