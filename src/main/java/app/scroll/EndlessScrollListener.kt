/*
 * Loads more items when a RecyclerView is scrolled near its end. onScrolled keeps previousTotal as
 * the last known item count and uses loading to block repeat requests. When the count grows,
 * loading is cleared; when the last visible position then comes within visibleThreshold of the
 * end, the hosting EditorialsActivity or ExternalNewsActivity is asked for more data and loading
 * is set again.
 */
package app.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsActivity
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsActivity

abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private val visibleThreshold = 5
    /**
     * Starts true so that the first batch of items only records the baseline and does not trigger
     * a load.
     */
    private var loading: Boolean = true

    final override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {

        val totalItemCount: Int = layoutManager.itemCount

        val lastVisibleItem: Int = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions =
                    layoutManager.findLastVisibleItemPositions(null)

                getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> layoutManager.findLastVisibleItemPosition()
        }

        // A shrinking count, as when the list is cleared, lowers the baseline. At zero, loading is
        // set again so that the next fill is treated as the awaited page.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount
            if (totalItemCount == 0) loading = true
        }

        // For example, with previousTotal 20 and a count of 40, loading is cleared and the
        // baseline becomes 40.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false
            previousTotal = totalItemCount
        }

        // With 20 items, a last visible position of 15 gives 15+5=20, which is not above 20, so
        // nothing loads. At position 16 a load is triggered.
        if (!loading && lastVisibleItem + visibleThreshold > totalItemCount) {
            // Ask the hosting screen to load the next page
            when (val host = view.context) {
                is EditorialsActivity -> host.viewModel.loadData()
                is ExternalNewsActivity -> host.viewModel.loadNews()
            }
            // No further request is made until the item count grows.
            loading = true
        }
    }

    /**
     * Returns the largest of the last visible positions across the spans.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (position in lastVisibleItemPositions.indices) {
            if (position == 0) maxSize = lastVisibleItemPositions[position]
            else if (lastVisibleItemPositions[position] > maxSize) maxSize =
                lastVisibleItemPositions[position]
        }
        return maxSize
    }
}
