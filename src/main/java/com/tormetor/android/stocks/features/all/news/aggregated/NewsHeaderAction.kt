/*
 * Binds a section header to the expand callback, giving a no-argument action that reports that
 * header.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import com.tormetor.android.stocks.features.all.news.NewsSectionHeader

class NewsHeaderAction(private val onExpandClick: (NewsSectionHeader) -> Unit, private val item: NewsSectionHeader) :
    () -> Unit {
    override fun invoke() {
        onExpandClick(item)
    }
}
