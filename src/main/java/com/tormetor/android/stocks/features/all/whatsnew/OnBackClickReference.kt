/*
 * Back-click handler: each call launches onBackClickJob for the view model inside the view model's
 * own coroutine scope.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnBackClickReference(private val receiver: WhatsNewViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModelScope.launch {
            onBackClickJob(receiver)
        }
    }
}
