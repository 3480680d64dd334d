@file:JvmName("OrderInputScreenKt")

package com.tormetor.android.stocks.features.all.order.input

import androidx.databinding.BaseObservable
import com.tormetor.android.stocks.ui.util.BindableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property of [observable] bound to the data-binding field [id], starting at [initial]. */
@Suppress("UNUSED_PARAMETER")
fun <T> createBindingHolder(
    observable: BaseObservable,
    id: Int,
    initial: T,
    onChange: ((T) -> Unit)?,
): BindableProperty<T> = BindableProperty(id, initial, onChange)

/**
 * A property bound to the data-binding field [id], starting at [default]; [onChange] gets the
 * owner and the new value after each change.
 */
fun <O : BaseObservable, T> createBindingHolder(
    id: Int,
    default: T,
    onChange: ((O, T) -> Unit)? = null,
): ReadWriteProperty<O, T> = object : ReadWriteProperty<O, T> {
    private var value = default

    override fun getValue(thisRef: O, property: KProperty<*>): T = value

    override fun setValue(thisRef: O, property: KProperty<*>, value: T) {
        if (this.value == value) return
        this.value = value
        onChange?.invoke(thisRef, value)
        thisRef.notifyPropertyChanged(id)
    }
}

/** A property of [observable] bound to the field [id] that holds nothing until it is first set. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun <T> createIndexedHolder(observable: BaseObservable, id: Int): BindableProperty<T> = BindableProperty(id, null as T)

/** A property bound to the field [id] that holds nothing until it is first set. */
@Suppress("UNCHECKED_CAST")
fun <T> createIndexedHolder(id: Int): ReadWriteProperty<BaseObservable, T> = BindableProperty(id, null as T)

/** [createIndexedHolder] under the name some observables call. */
fun <T> bindable(observable: BaseObservable, id: Int): BindableProperty<T> = createIndexedHolder(observable, id)

/** [createBindingHolder] under the name some observables call. */
fun <T> bindableProperty(observable: BaseObservable, id: Int, initial: T, onChange: ((T) -> Unit)?): BindableProperty<T> =
    createBindingHolder(observable, id, initial, onChange)
