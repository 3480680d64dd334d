/*
 * Holds the observable state for a PIN entry screen: the keypad, the entered pin, title and
 * subtitle, and the error and loading flags. Each property is delegated to a holder created with a
 * numeric id, and its getter is @Bindable so layouts can observe it.
 */
package com.tormetor.android.stocks.onboarding.pincode

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.tormetor.android.stocks.features.all.order.input.createBindingHolder
import com.tormetor.android.stocks.features.all.order.input.createIndexedHolder
import com.tormetor.android.stocks.ui.numberpad.KeypadState

class PinCodeViewState(val onActionClick: () -> Unit) : androidx.databinding.BaseObservable() {

    @get:Bindable
    var keypadViewBinder: KeypadState? by createBindingHolder(85, null, null)

    @get:Bindable
    var pin: String by createBindingHolder(119, "", null)

    /**
     * Unlike the other properties, title and subtitle are given no default value, so they should
     * be set before they are read.
     */
    @get:Bindable
    var title: String by createIndexedHolder(166)

    @get:Bindable
    var subtitle: String by createIndexedHolder(158)

    @get:Bindable
    var showError: Boolean by createBindingHolder(140, false, null)

    @get:Bindable
    var isLoading: Boolean by createBindingHolder(88, false, null)
}
