package com.google.android.gms.internal.mlkit_vision_barcode

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's view binding, made by a bind function from the fragment's current view. */
@Suppress("ClassName")
object c6_2 {
    /** The binding of [fragment]'s view, bound once per view: a new view gets a new binding. */
    @JvmStatic
    fun <T : ViewBinding> a(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        object : ReadOnlyProperty<Fragment, T> {
            private var binding: T? = null

            override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                val view = fragment.requireView()
                return binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
            }
        }
}
