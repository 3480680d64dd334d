/*
 * Wraps onFollowClick: for an asset not in LOADING, it launches updateFollow on the view model
 * scope with the current follow flag and registers that job in followJobs. A tap while LOADING
 * does nothing.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchResultsScreenKtSearchResultsScreen5(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        SearchResultsViewModel::class.java,
        "onFollowClick",
        "onFollowClick(Lcom/tormetor/android/stocks/features/all/search/results/SearchAsset;)V",
        0
    ), Function1<SearchAsset, Unit> {
    override fun invoke(p0: SearchAsset) {
        val receiver = this.receiver as SearchResultsViewModel
        when (p0.followState) {
            FollowState.NOT_FOLLOWING, FollowState.FOLLOWING -> {
                // The flag reflects the state before the tap, so FOLLOWING passes true and
                // NOT_FOLLOWING passes false.
                val isFollowing = p0.followState == FollowState.FOLLOWING
                val job = receiver.viewModelScope.launch {
                    receiver.updateFollow(p0, isFollowing)
                }
                // The job is already running when it is handed to followJobs.
                receiver.followJobs.register(job)
            }
            // A follow request is already running
            FollowState.LOADING -> Unit
        }
    }
}
