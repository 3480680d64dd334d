/*
 * Handles a tag tap by logging TagClicked with the tag's security id, then passing the whole tag
 * to the view model.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import analytics.TagClicked
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag

class TagClickHandler(private val viewModel: AggregatedNewsViewModel) :
    (NewsSecurityTag) -> Unit {
    override fun invoke(p1: NewsSecurityTag) {
        viewModel.analyticsManager.setScreenListener(TagClicked(p1.securityId))
        viewModel.onTagClick(p1)
    }
}
