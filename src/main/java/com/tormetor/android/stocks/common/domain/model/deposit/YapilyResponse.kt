/*
 * Serializable wrapper that holds the list of YapilyBank entries in a response.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.Serializable

@Serializable
data class YapilyResponse(
    val banks: List<YapilyBank>
)
