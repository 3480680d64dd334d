/*
 * Finds the ComponentActivity hosting a Context by following ContextWrapper.baseContext until one
 * turns up; error() throws IllegalStateException otherwise.
 */
package com.tormetor.android.stocks.features.all.order.input

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

/** The activity that hosts [context], found through the context wrappers around it. */
tailrec fun findComponentActivity(context: Context): ComponentActivity = when (context) {
    is ComponentActivity -> context
    is ContextWrapper -> findComponentActivity(context.baseContext)
    else -> error("$context is hosted by no ComponentActivity")
}

@JvmName("findHostActivity")
fun Context.findComponentActivity(): ComponentActivity = findComponentActivity(this)

fun getComponentActivity(context: Context): ComponentActivity = findComponentActivity(context)
