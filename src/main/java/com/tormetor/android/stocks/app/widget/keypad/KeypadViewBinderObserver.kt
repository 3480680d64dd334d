/*
 * Backs KeypadView.viewBinder. Each assignment is copied into the view's data binding and executed
 * at once, so digit taps reach the new binder.
 */
package com.tormetor.android.stocks.app.widget.keypad

import keypadmodel.KeypadViewBinder

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class KeypadViewBinderObserver(
    initialVal: KeypadViewBinder?,
    initialVal2: KeypadViewBinder?,
    private val keypadView: KeypadView
) : ObservableProperty<KeypadViewBinder?>(initialVal2) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: KeypadViewBinder?,
        newValue: KeypadViewBinder?
    ) {
        // Needs viewBinding, which KeypadView initializes only outside edit mode.
        keypadView.viewBinding.viewBinder = newValue
        keypadView.viewBinding.executePendingBindings()
    }
}
