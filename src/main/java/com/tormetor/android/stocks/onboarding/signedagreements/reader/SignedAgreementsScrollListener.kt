/*
 * Enables the activity's action button once the reader has scrolled far enough through the
 * agreement pages, rechecked on every scroll event.
 */
package com.tormetor.android.stocks.onboarding.signedagreements.reader

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SignedAgreementsScrollListener internal constructor(
    val activity: SignedAgreementsPdfViewActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = activity.viewBinding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // Without the extra the threshold is 0, so the first scroll callback enables the button.
        val minPageScroll = activity.intent.getIntExtra("MIN_PAGE_SCROLL", 0)

        // The end of the pages also counts, for a document shorter than the threshold.
        val atEnd = layoutManager.itemCount > 0 && !recyclerView.canScrollVertically(1)

        // The OR latches the button, so this listener never turns it back off; with a threshold of
        // 3, it enables once item index 3 is first visible.
        activity.viewBinder.actionButtonEnabled = activity.viewBinder.actionButtonEnabled || firstVisiblePosition >= minPageScroll || atEnd
    }
}
