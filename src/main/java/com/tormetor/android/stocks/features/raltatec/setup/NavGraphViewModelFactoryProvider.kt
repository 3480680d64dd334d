/*
 * Builds a ViewModelProvider.Factory on demand from the fragment's activity and a lazily resolved
 * navigation back stack entry.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Both values are read only when invoked: requireActivity throws if the fragment is detached, and
 * reading backStackEntry.value triggers the entry lookup on first use.
 */
private class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelProvider.Factory {

    // Factory built from the activity and the nav graph's back stack entry
    override fun invoke(): ViewModelProvider.Factory =
        kotlin.reflect.full.a.n(fragment.requireActivity(), backStackEntry.value)
}
