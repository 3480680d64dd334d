/*
 * An account details effect that asks for the given URL to be opened.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

data class OpenLink(val url: String) : AccountDetailsEffect()
