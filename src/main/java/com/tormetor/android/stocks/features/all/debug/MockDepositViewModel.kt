/*
 * Holds the mock deposit form's fields as observable data-binding properties, along with the
 * onDismiss callback. Loading starts true, and iban, description and amount start from fixed
 * defaults. fullName gets no default here.
 */
package com.tormetor.android.stocks.features.all.debug

import androidx.databinding.BaseObservable
import com.tormetor.android.stocks.features.all.order.input.createBindingHolder
import com.tormetor.android.stocks.features.all.order.input.createIndexedHolder

class MockDepositViewModel(val onDismiss: () -> Unit) : androidx.databinding.BaseObservable() {
    // The numbers are the data binding property ids notified on change
    var isLoading: Boolean by createBindingHolder(88, true, null)
    var fullName: String? by createIndexedHolder(64)
    var iban: String by createBindingHolder(75, "NL00BANK0000000000", null)
    var description: String by createBindingHolder(42, "", null)
    var amount: String by createBindingHolder(9, "100", null)
}
