/*
 * Edit-savings-plan click handler that launches the view model's edit handling in its coroutine
 * scope.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SavingsPlanEditAction(private val receiver: ProductProfileViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch {
            receiver.onEditSavingsPlanClick()
        }
    }
}
