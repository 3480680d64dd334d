package com.tormetor.android.stocks.ui.util

import androidx.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property of a data-binding observable: setting a new value runs [onChange] and notifies the
 * bindings of the field [id] (a BR id).
 */
class BindableProperty<T>(
    private val id: Int,
    private var value: T,
    private val onChange: ((T) -> Unit)? = null,
) : ReadWriteProperty<BaseObservable, T> {

    override fun getValue(thisRef: BaseObservable, property: KProperty<*>): T = value

    override fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        if (this.value == value) return
        this.value = value
        onChange?.invoke(value)
        thisRef.notifyPropertyChanged(id)
    }
}
