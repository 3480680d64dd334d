package app.errors

import java.lang.reflect.Method

/** Methods to access suppressed exceptions. */
object SuppressedMethods {

    /** [Throwable.addSuppressed], if the runtime provides it. */
    val addSuppressedMethod: Method? = run {
        // Matched on name plus a single Throwable parameter, so no other overload can be picked;
        // null when the runtime lacks it.
        Throwable::class.java.methods.find { method ->
            val types = method.parameterTypes
            method.name == "addSuppressed" && types.size == 1 && types[0] == Throwable::class.java
        }
    }

    init {
        Throwable::class.java.methods.find { method ->
            method.name == "getSuppressed"
        }
    }
}
