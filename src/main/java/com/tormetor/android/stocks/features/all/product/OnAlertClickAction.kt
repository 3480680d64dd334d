/*
 * Alert click handler: when a profile is currently loaded, it launches the view model's alert
 * handling with that profile; with no profile the click is ignored.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnAlertClickAction(private val viewModel: ProductProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.profileFlow.value?.also { profile ->
            viewModel.viewModelScope.launch { viewModel.onAlertClick(profile) }
        }
    }
}
