package com.tormetor.android.stocks.features.raltatec.setup

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.internal.mlkit_vision_face.d9_2

/**
 * No caching: every invoke repeats the lookup of navGraphId from fragment.
 */
private class NavGraphEntryProvider(
    private val fragment: Fragment, private val navGraphId: Int
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry = d9_2.d(fragment).e(navGraphId)
}
