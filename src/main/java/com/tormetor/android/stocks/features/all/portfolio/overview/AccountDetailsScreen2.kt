package com.tormetor.android.stocks.features.all.portfolio.overview

import cafe.adriel.voyager.navigator.bottomSheet.a

internal class AccountDetailsScreen2(
    private val bottomNav: a,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // Each call creates a new UnpaidFeesScreen that carries the count passed in.
        bottomNav.b(UnpaidFeesScreen(count))
    }
}
