/*
 * A single shared text callback that ignores every string it receives.
 */
package com.tormetor.android.stocks.features.all.search.ui

private object DiscoverSearchBarTextListener : (String) -> Unit {
    override fun invoke(it: String) {
        // no-op
    }
}
