/*
 * Returns a predicate that gives a.o of the item's id and the callback's id.
 */
package com.tormetor.android.stocks.features.raltatec.search

import android.support.v4.media.session.a

fun SavingsPlanSearchSameItemFirst(item: SavingsPlanSearchItem): (SavingsPlanSearchListCallbacks) -> Boolean {
    return { it -> a.o(item.id, it.id) }
}
