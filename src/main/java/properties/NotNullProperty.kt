/*
 * Acts as a delegate that holds a value, which must be set before it is first read; reading it
 * while unset throws an IllegalStateException that names the property.
 */
package properties

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNullProperty : ReadWriteProperty<Any?, Any> {
    /**
     * Null means the value has not been set yet.
     */
    var value: Any? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return value ?: error("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        this.value = value
    }

    override fun toString(): String {
        return "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
    }
}
