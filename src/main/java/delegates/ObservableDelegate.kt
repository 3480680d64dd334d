package delegates

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** A property delegate that hands every assignment, with the value it replaces, to [onChange]. */
abstract class ObservableDelegate<T>(initialValue: T) : ObservableProperty<T>(initialValue) {

    abstract fun onChange(oldValue: T, property: KProperty<*>, newValue: T)

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = onChange(oldValue, property, newValue)
}
