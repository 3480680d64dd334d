package androidx.camera.camera2.internal

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A bindable property of an observable binding model: holds its value and, when a different
 * value is set, notifies the binding id [id] so that bound views update.
 */
@Suppress("ClassName")
class h1_2(@JvmField val id: Int) : ReadWriteProperty<androidx.databinding.a, Any?> {
    private var value: Any? = null

    override fun getValue(thisRef: androidx.databinding.a, property: KProperty<*>): Any? = value

    override fun setValue(thisRef: androidx.databinding.a, property: KProperty<*>, value: Any?) {
        if (this.value == value) return
        this.value = value
        thisRef.notifyPropertyChanged(id)
    }
}
