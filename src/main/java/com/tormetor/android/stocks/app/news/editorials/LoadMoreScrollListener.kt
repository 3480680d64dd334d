/*
 * Pages the editorials list: when the base endless-scroll listener calls onLoadMore, it asks the
 * activity's view model to load more data. After each scroll state change, it tells the view model
 * whether the list can still scroll down.
 */
package com.tormetor.android.stocks.app.news.editorials

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.canScrollDown
import scrolling.EndlessRecyclerViewScrollListener

internal class LoadMoreScrollListener(
    private val activity: EditorialsActivity,
    layoutManager: LinearLayoutManager
) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        activity.viewModel.loadData()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The base handling runs first, then the view model decides from canScrollDown whether to
        // send its bottom-reached event.
        super.onScrollStateChanged(recyclerView, newState)
        activity.viewModel.sendOnScrollToBottomEventIfNeeded(recyclerView.canScrollDown())
    }
}
