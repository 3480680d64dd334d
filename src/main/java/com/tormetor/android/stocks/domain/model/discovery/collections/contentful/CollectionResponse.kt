/*
 * Wraps a list of Security domain objects in one value object.
 */
package com.tormetor.android.stocks.domain.model.discovery.collections.contentful

import com.tormetor.android.stocks.domain.model.security.Security

data class CollectionResponse(
        val securities: List<Security>
)
