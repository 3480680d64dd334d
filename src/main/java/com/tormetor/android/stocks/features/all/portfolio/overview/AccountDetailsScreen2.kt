/*
 * A callback that takes a count and shows UnpaidFeesScreen built from that count on the
 * BottomSheetNavigator given at construction.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator

internal class AccountDetailsScreen2(
    private val bottomNav: BottomSheetNavigator,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        bottomNav.show(UnpaidFeesScreen(count))
    }
}
