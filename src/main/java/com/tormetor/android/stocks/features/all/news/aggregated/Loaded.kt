package com.tormetor.android.stocks.features.all.news.aggregated

import com.tormetor.android.stocks.features.all.news.NewsItem

internal data class Loaded(val items: List<NewsItem>) : AggregatedSource()
