/*
 * Wraps a clicked security in a SearchResultsBase subtype whose toString reads ToStock.
 */
package com.tormetor.android.stocks.features.all.search.results

import com.tormetor.android.stocks.common.domain.model.security.SecurityItem

data class ProductClickEvent(val security: SecurityItem) : SearchResultsBase() {

    override fun toString(): String = "ToStock(item=$security)"
}
