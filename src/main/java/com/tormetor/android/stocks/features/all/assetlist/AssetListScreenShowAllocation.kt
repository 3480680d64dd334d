/*
 * When invoked, creates a new AllocationScreen and passes it to the bottom sheet navigator's b
 * call.
 */
package com.tormetor.android.stocks.features.all.assetlist

import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.features.all.assetlist.allocation.AllocationScreen

internal class AssetListScreenShowAllocation(private val bottomNav: BottomSheetNavigator) : () -> Unit {
    override fun invoke() {
        bottomNav.b(AllocationScreen())
    }
}
