/*
 * Lazily builds a view binding for a fragment from its root view and caches it until that view's
 * lifecycle is destroyed. Construction adds an observer to the fragment lifecycle. On create, that
 * observer watches viewLifecycleOwnerLiveData, and each new view lifecycle gets an observer whose
 * onDestroy calls the fragment's onDestroyBinding and clears the cache. getValue returns the
 * cached binding or makes a new one with the factory.
 */
package com.tormetor.android.stocks.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import m4.ViewBinding
import u7.Bindable

/**
 * A property delegate for view binding in fragments. Forces all fragments to implement Bindable, accepting a
 * lambda for creating new instances of their corresponding view bindings. The cached binding is cleared when the
 * fragment's view lifecycle gets destroyed.
 */
class FragmentViewBindingDelegate<T: ViewBinding>(
    val fragment: Fragment, val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * getValue fills this and the view-lifecycle observer clears it; null means the next read
     * builds a binding from the current view.
     */
    var binding: T? = null

    init {
        if (fragment is Bindable) {
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    // Drop the cached binding whenever a view lifecycle of the fragment is destroyed
                    fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewBindingLifecycle ->
                        viewBindingLifecycle.lifecycle.addObserver(object : DefaultLifecycleObserver {
                            override fun onCreate(owner: LifecycleOwner) {}

                            // Runs for every destroyed view lifecycle, so a fragment whose view is
                            // recreated gets a fresh binding instead of one tied to the old view.
                            override fun onDestroy(owner: LifecycleOwner) {
                                (fragment as Bindable).onDestroyBinding()
                                binding = null
                            }

                            override fun onPause(owner: LifecycleOwner) {}

                            override fun onResume(owner: LifecycleOwner) {}

                            override fun onStart(owner: LifecycleOwner) {}

                            override fun onStop(owner: LifecycleOwner) {}
                        })
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {}

                override fun onPause(owner: LifecycleOwner) {}

                override fun onResume(owner: LifecycleOwner) {}

                override fun onStart(owner: LifecycleOwner) {}

                override fun onStop(owner: LifecycleOwner) {}
            })
        } else {
         // Thrown while the delegate is created, so a fragment that is not Bindable fails at
         // construction, not at first access.
         throw (IllegalArgumentException("Fragment must implement Bindable"))
        }
    }

    override operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding?.let { viewBinding ->
            viewBinding
        } ?: run {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            // DESTROYED is the only state below INITIALIZED, so this rejects only a destroyed view
            // lifecycle.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                viewBindingFactory(thisRef.requireView()).also { this.binding = it }
            } else {
                throw IllegalStateException("Should not attempt to get bindings when fragment views are destroyed.")
            }
        }
    }
}
