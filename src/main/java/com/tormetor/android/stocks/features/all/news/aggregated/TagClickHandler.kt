package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.foundation.text.u_2
import analytics.TagClicked
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import kotlinx.coroutines.launch

class TagClickHandler(private val viewModel: AggregatedNewsViewModel) :
    (NewsSecurityTag) -> Unit {
    override fun invoke(p1: NewsSecurityTag) {
        // Tracked by securityId, while the task receives the whole tag.
        viewModel.analyticsManager.track(TagClicked(p1.securityId))
        u_2.E(viewModel).launch {
            onTagClickTask(
                viewModel,
                p1
            )
        }
    }
}
