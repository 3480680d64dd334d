/*
 * A single shared no-argument callback that does nothing when called.
 */
package com.tormetor.android.stocks.features.all.search.ui

private object DiscoverSearchBarNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
