package com.tormetor.android.stocks.features.all.pin

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.tormetor.android.stocks.features.all.order.input.createBindingHolder
import com.tormetor.android.stocks.features.all.order.input.createIndexedHolder
import com.tormetor.android.stocks.ui.numberpad.KeypadState

/**
 * onResetClick is only stored here; the binding calls it when "forgot PIN" is tapped.
 */
class PinViewState(val onResetClick: () -> Unit) : androidx.databinding.BaseObservable() {

    // The numbers are the generated data-binding field ids of each property.
    @get:Bindable
    var keypadViewBinder: KeypadState? by createBindingHolder(this, 85, null, null)

    /**
     * Starts as an empty string, never null.
     */
    @get:Bindable
    var pin: String by createBindingHolder(this, 119, "", null)

    /**
     * Given no starting value, unlike the other properties.
     */
    @get:Bindable
    var title: String by createIndexedHolder(this, 166)

    @get:Bindable
    var forgotPinVisible: Boolean by createBindingHolder(this, 61, false, null)

    @get:Bindable
    var isLoading: Boolean by createBindingHolder(this, 88, false, null)

    @get:Bindable
    var isDismissible: Boolean by createBindingHolder(this, 46, false, null)
}
