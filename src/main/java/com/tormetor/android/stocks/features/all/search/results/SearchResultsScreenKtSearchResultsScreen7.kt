/*
 * Wraps onRequestProductButtonClick: it reads the REQUEST_PRODUCT variable from the CRM manager as
 * a link and opens it in a coroutine on the view model scope.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.lifecycle.viewModelScope
import app.onboarding3.ConfigKeys
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchResultsScreenKtSearchResultsScreen7(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        SearchResultsViewModel::class.java,
        "onRequestProductButtonClick",
        "onRequestProductButtonClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        val receiver = this.receiver as SearchResultsViewModel
        // The lookup and both casts happen on the calling thread, before the coroutine is
        // launched.
        val link = (receiver.crmManager as LeanplumManagerImpl).getVariable(ConfigKeys.REQUEST_PRODUCT) as String
        receiver.viewModelScope.launch {
            receiver.openRequestProduct(link)
        }
    }
}
