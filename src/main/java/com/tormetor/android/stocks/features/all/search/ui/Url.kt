/*
 * Wraps a URL string as a DiscoverListener value that compares by its string.
 */
package com.tormetor.android.stocks.features.all.search.ui

data class Url(val url: String) : DiscoverListener
