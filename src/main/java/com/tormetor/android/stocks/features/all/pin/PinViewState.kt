package com.tormetor.android.stocks.features.all.pin

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.tormetor.android.stocks.features.all.order.input.createBindingHolder
import com.tormetor.android.stocks.features.all.order.input.createIndexedHolder
import com.tormetor.android.stocks.ui.numberpad.KeypadViewBinder

/**
 * onDismiss is only stored here; nothing in this class calls it.
 */
class PinViewState(val onDismiss: () -> Unit) : BaseObservable() {

    // The numbers are the generated data-binding field ids of each property.
    @get:Bindable
    var keypadViewBinder: KeypadViewBinder? by createBindingHolder(this, 85, null, null)

    /**
     * Starts as an empty string, never null.
     */
    @get:Bindable
    var pin: String by createBindingHolder(this, 119, "", null)

    /**
     * Read-only and given no starting value, unlike the other properties.
     */
    @get:Bindable
    val title: String by createIndexedHolder(this, 166)

    @get:Bindable
    var forgotPinVisible: Boolean by createBindingHolder(this, 61, false, null)

    @get:Bindable
    var isLoading: Boolean by createBindingHolder(this, 88, false, null)

    @get:Bindable
    var isDismissible: Boolean by createBindingHolder(this, 46, false, null)
}
