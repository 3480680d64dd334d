/*
 * Matches only PositionDetailsButtonItem instances, so null never matches; the list and position
 * are ignored.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

class PositionDetailsButtonPredicate : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is PositionDetailsButtonItem
    }
}
