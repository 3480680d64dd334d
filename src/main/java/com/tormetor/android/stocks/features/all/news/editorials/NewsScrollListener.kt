/*
 * Extends EndlessScrollListener for two screens. Each constructor takes only its own activity and
 * casts the layout manager to LinearLayoutManager. On each scroll state change it runs the base
 * handling, then reports to the view model whether the list can still scroll down.
 */
package com.tormetor.android.stocks.features.all.news.editorials

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsActivity
import app.scroll.EndlessScrollListener

class NewsScrollListener : EndlessScrollListener {
    /**
     * Stored as the shared base type; the when below narrows it back to the concrete activity.
     */
    private val activity: HiltInjectingActivity

    constructor(
        activity: EditorialsActivity,
        layoutManager: RecyclerView.LayoutManager?,
    ) : super(layoutManager as LinearLayoutManager) {
        this.activity = activity
    }

    constructor(
        activity: ExternalNewsActivity,
        layoutManager: RecyclerView.LayoutManager?,
    ) : super(layoutManager as LinearLayoutManager) {
        this.activity = activity
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        when(activity) {
            is EditorialsActivity -> {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is true while content lies below, so at the bottom
                // setVisible gets false.
                activity.viewModel.scrollState.setVisible(recyclerView.canScrollVertically(1))
            }
            is ExternalNewsActivity -> {
                super.onScrollStateChanged(recyclerView, newState)
                activity.viewModel.newsFilter.setVisible(recyclerView.canScrollVertically(1))
            }
        }
    }
}
