package com.tormetor.android.stocks.contentful

/** Fetches CMS entries of a content type and maps each onto [modelType]. */
interface ContentfulRecord {
    suspend fun <T> fetchEntries(
        contentType: String,
        limit: Int,
        queryParameters: Map<String, String>,
        modelType: Class<T>,
    ): List<T>

    suspend fun <T> fetchEntryById(contentType: String, limit: Int, id: String, modelType: Class<T>): T
}
