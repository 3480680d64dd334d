/*
 * Wraps a link string; toString labels it ToWebView.
 */
package com.tormetor.android.stocks.features.all.search.results

data class RequestProductEvent(val link: String) : SearchResultsBase() {

    override fun toString(): String = "ToWebView(link=$link)"
}
