/*
 * Fullscreen click handler: each click launches the view model's fullscreen opening in the view
 * model's coroutine scope.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnFullscreenClickAction(private val viewModel: ProductProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.openFullscreen() }
    }
}
