package com.tormetor.android.stocks.features.all.order.input

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

/** The component activity that this context is or wraps, as the screens call it. */
fun Context.findComponentActivity(): ComponentActivity = requireComponentActivity()

/** The component activity that [context] is or wraps. */
@JvmName("findComponentActivityOf")
fun findComponentActivity(context: Context): ComponentActivity = context.requireComponentActivity()

/** Walks the chain of wrapped contexts until a [ComponentActivity] is found. */
fun Context.requireComponentActivity(): ComponentActivity {
    var current: Context? = this
    // Each ContextWrapper is unwrapped through baseContext until a ComponentActivity appears.
    // Reaching a context that is not a wrapper ends the search with null.
    while (true) {
        if (current !is ContextWrapper) {
            current = null
            break
        }
        if (current is ComponentActivity) {
            break
        }
        current = current.baseContext
    }
    val activity = current as ComponentActivity?
    return activity ?: error("Context must be a androidx.activity.ComponentActivity. Current is $this")
}
