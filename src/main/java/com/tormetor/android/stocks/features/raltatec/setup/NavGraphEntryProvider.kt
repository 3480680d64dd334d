/*
 * Supplies a NavBackStackEntry on demand by finding the fragment's NavController and passing
 * navGraphId to its e method.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

private class NavGraphEntryProvider(
    private val fragment: Fragment, private val navGraphId: Int
) : () -> NavBackStackEntry {

    /**
     * The lookup runs on each call, and findNavController throws if the fragment is not hosted in
     * a NavHostFragment.
     */
    override fun invoke(): NavBackStackEntry = NavHostFragment.findNavController(fragment).e(navGraphId)
}
