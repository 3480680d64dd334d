/*
 * Lazily builds a fragment's view binding on first read and caches it for the life of the current
 * view. Once the fragment is created, the delegate watches each new view lifecycle owner. That
 * view's destroy event notifies the fragment, which must be a ViewBindingOwner, and clears the
 * cache, so the next read binds the new view.
 */
package com.tormetor.android.stocks.ui.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate(
	private val fragment: Fragment,
	private val viewBindingFactory: (View) -> ViewBinding,
) : ReadOnlyProperty<Fragment, ViewBinding> {
	private var binding: ViewBinding? = null

	init {
		require(fragment is ViewBindingOwner) { "Fragment must implement Bindable" }

		fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
			override fun onCreate(owner: LifecycleOwner) {
				fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
					viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
						override fun onDestroy(owner: LifecycleOwner) {
							(fragment as ViewBindingOwner).onViewBindingDestroyed()
							binding = null
						}
					})
				}
			}
		})
	}

	override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding {
		return binding ?: run {
			// viewLifecycleOwner throws when no view exists, and the binding comes from
			// requireView, so reads only succeed between view creation and destruction.
			check(fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
				"Should not attempt to get bindings when fragment views are destroyed."
			}
			viewBindingFactory(thisRef.requireView()).also {
				this.binding = it
			}
		}
	}
}
