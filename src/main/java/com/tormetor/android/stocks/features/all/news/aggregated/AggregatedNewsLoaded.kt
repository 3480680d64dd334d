/*
 * The aggregated news source once loaded, holding its news items.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import com.tormetor.android.stocks.features.all.news.NewsItem

data class AggregatedNewsLoaded(val items: List<NewsItem>) : AggregatedSource()
