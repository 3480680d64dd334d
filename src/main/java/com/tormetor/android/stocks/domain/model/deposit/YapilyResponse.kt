/*
 * Wraps a list of YapilyBank entries; the list itself is never null.
 */
package com.tormetor.android.stocks.domain.model.deposit

data class YapilyResponse(
    val banks: List<YapilyBank>
)
