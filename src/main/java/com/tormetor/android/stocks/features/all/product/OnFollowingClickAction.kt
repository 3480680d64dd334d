/*
 * Follow click handler that launches the view model's following action in its coroutine scope.
 * Clicks are ignored while the follow status is still loading, so taps in that window start no
 * further call.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.ui.button.FollowStatus
import kotlinx.coroutines.launch

internal class OnFollowingClickAction(private val viewModel: ProductProfileViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.followStatusFlow.value != FollowStatus.LOADING) {
            viewModel.viewModelScope.launch { viewModel.onFollowingClick() }
        }
    }
}
