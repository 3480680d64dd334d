/*
 * Wraps a list of security strings in one value object.
 */
package com.tormetor.android.stocks.domain.model.discovery.collections.contentful

data class CollectionRequestBody(
        val securities: List<String>
)
