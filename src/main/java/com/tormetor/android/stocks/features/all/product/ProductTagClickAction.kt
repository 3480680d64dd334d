/*
 * Handles a tag tap by tracking an analytics event with the tag's name, then launching onTagClick
 * with that tag in the view model scope.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.analytics.manager.track
import app.analytics.events.ProductTagTapEvent
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.search.Tag
import kotlinx.coroutines.launch

internal class ProductTagClickAction(
    private val viewModel: ProductProfileViewModel,
) : (Tag) -> Unit {
    override fun invoke(tag: Tag) {
        // Tracking is synchronous and runs before the launch, so the event is recorded even if the
        // coroutine is later cancelled.
        viewModel.analyticsManager.track(ProductTagTapEvent(tag.name))
        viewModel.viewModelScope.launch {
            onTagClick(viewModel, tag)
        }
    }
}
