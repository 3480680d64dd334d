/*
 * Subclasses override the hooks; setValue captures the old value, calls beforeChange, stores the
 * new value, then calls afterChange with both values.
 */
package properties

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base delegate that lets subclasses react before and after its value changes.
 */
abstract class ObservableProperty<PropValue : Any?>(initialValue: PropValue?) :
    ReadWriteProperty<Any?, PropValue?> {
    /**
     * Public, so assigning it directly skips both hooks.
     */
    var value = initialValue

    open fun afterChange(oldValue: PropValue?, property: KProperty<*>, newValue: PropValue?) {}
    open fun beforeChange(property: KProperty<*>) {}

    override fun getValue(thisRef: Any?, property: KProperty<*>): PropValue? {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: PropValue?) {
        val oldValue = this.value
        beforeChange(property)
        this.value = value
        // Runs after the store, so getValue inside the hook already sees the new value.
        afterChange(oldValue, property, value)
    }

    override fun toString() = "ObservableProperty(value=${this.value})"
}
