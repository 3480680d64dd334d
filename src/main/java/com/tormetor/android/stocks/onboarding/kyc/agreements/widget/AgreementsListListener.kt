/*
 * Calls the adapter's onItemsChanged whenever the differ's new list is not equal to the previous
 * one, so resubmitting an equal list stays silent.
 */
package com.tormetor.android.stocks.onboarding.kyc.agreements.widget

import androidx.recyclerview.widget.AsyncListDiffer
import identity.Identifiable

class AgreementsListListener(val adapter: AgreementsAdapter) :
    AsyncListDiffer.ListListener<Identifiable> {

    override fun onCurrentListChanged(previousList: List<Identifiable>, currentList: List<Identifiable>) {
        if (previousList != currentList) {
            adapter.onItemsChanged.invoke()
        }
    }
}
