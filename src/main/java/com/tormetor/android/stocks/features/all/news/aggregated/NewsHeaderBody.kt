/*
 * Captures a section header and its expand callback so that NewsHeader can be drawn from a
 * composable lambda taking no arguments.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.news.NewsSectionHeader

class NewsHeaderBody(private val item: NewsSectionHeader, private val onExpandClick: (NewsSectionHeader) -> Unit) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        NewsHeader(item, onExpandClick)
    }
}
