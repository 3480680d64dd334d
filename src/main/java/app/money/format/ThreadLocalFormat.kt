package app.money.format

import java.text.Format
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate for SimpleDateFormat, make instance thread-safe by copyOnWrite strategy
 *
 * This means each thread has a local copy of the marker instance.
 * It is same as {@link java.lang.ThreadLocal ThreadLocal},
 * but when setting an instance it will apply to every thread
 *
 * In mode 1 it instead holds a plain value and invokes the callback whenever that value changes.
 */
class ThreadLocalFormat<T> : ReadWriteProperty<Any?, T> {

    /**
     * In mode 0 this creates a new Format; in mode 1 it is a change callback whose result is
     * ignored.
     */
    val factory: () -> Any?
    val mode: Int
    /**
     * Mode 0 keeps a map from thread id to that thread's Format; mode 1 keeps the plain value.
     */
    var value: Any?

    constructor(create: () -> T) {
        this.mode = 0
        this.factory = create
        this.value = ConcurrentHashMap<Long, Format?>()
    }

    /**
     * Mode 1 starts from the given default and does not call the factory here.
     */
    constructor(factory: () -> Any?, default: T) {
        this.mode = 1
        this.factory = factory
        this.value = default
    }

    fun getFormat(thisRef: Any?, property: KProperty<*>): Format? {
        val threadId = Thread.currentThread().id
        @Suppress("UNCHECKED_CAST")
        val map = value as ConcurrentHashMap<Long, Format?>
        var format = map[threadId]
        if (format == null) {
            // A thread with no entry clones another thread's format, so it inherits the last set
            // configuration; the factory runs only when the map is empty.
            val cur = map.values.firstOrNull()
            format = (cur?.clone() as? Format) ?: factory() as Format?
            if (format != null) {
                // A null result is not stored, so the next read tries again.
                map[threadId] = format
            }
        }
        return format
    }

    fun setFormat(thisRef: Any?, property: KProperty<*>, value: Format?) {
        val threadId = Thread.currentThread().id
        @Suppress("UNCHECKED_CAST")
        val map = this.value as ConcurrentHashMap<Long, Format?>

        if (value == null) {
            map.clear()
            return
        }
        map[threadId] = value
        // The key set is copied first, so writing while iterating is fine; each other thread gets
        // its own clone and never shares an instance.
        map.keys.minus(threadId).forEach { key ->
            val cloneFormat = value?.clone() as? Format
            if (cloneFormat != null) {
                map[key] = cloneFormat
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return when (mode) {
            0 -> getFormat(thisRef, property)
            else -> value
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when (mode) {
            0 -> setFormat(thisRef, property, value as Format?)
            else -> {
                // The callback runs only when the new value differs by equals.
                if (this.value != value) {
                    this.value = value
                    this.factory()
                }
            }
        }
    }
}
