package androidx.camera.camera2.internal

import androidx.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A bindable property of an observable binding model: holds its value and, when a different
 * value is set, notifies the binding id [id] so that bound views update.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class h1_2<T>(@JvmField val id: Int) : ReadWriteProperty<BaseObservable, T> {
    private var value: Any? = null

    override fun getValue(thisRef: BaseObservable, property: KProperty<*>): T = value as T

    override fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        if (this.value == value) return
        this.value = value
        thisRef.notifyPropertyChanged(id)
    }
}
