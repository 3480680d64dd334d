/*
 * Display data for one security. Bid and performance are held as strings alongside a decimals
 * count. Tags, description and kid may be null.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.search.Tag

data class SecurityState(
    val name: String,
    val bid: String,
    val performance: String,
    val decimals: Int,
    val currency: String,
    val tags: List<Tag>?,
    val description: String?,
    val kid: String?,
    val isVolatile: Boolean,
    val isCrypto: Boolean
)
