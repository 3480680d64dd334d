/*
 * Declares the news tab at index 4, with its label and icon resources, showing aggregated news as
 * the root of its tab navigator.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.news.aggregated.AggregatedNewsScreen

/**
 * TabBar turns this index into the tab's options index.
 */
class NewsroomTab : TabBar(4) {
    override val labelRes: Int = R.string.vertical_news_title
    override val selectedRes: Int = R.drawable.ic_tab_news_selected
    override val unselectedRes: Int = R.drawable.ic_tab_news

    @Composable
    override fun Content() {
        TabSlideNavigator(this, AggregatedNewsScreen())
    }
}
