/*
 * Matches an item only when it is a CryptoDisclaimerItem, so a null item never matches; the list
 * and position arguments are ignored.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.features.all.portfolio.CryptoDisclaimerItem

class CryptoDisclaimerDelegatePredicate : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is CryptoDisclaimerItem
    }
}
