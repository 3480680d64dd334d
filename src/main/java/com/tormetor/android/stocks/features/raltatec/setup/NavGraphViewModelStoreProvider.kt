/*
 * Supplies the ViewModelStore owned by a lazily resolved back stack entry, so view models stored
 * there share that entry's lifetime.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

private class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelStore {

    /**
     * The first call resolves the lazy entry, and later calls reuse it.
     */
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
