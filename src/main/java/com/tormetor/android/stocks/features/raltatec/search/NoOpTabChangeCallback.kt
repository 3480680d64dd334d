/*
 * Tab index callback that discards every index it receives, doing nothing.
 */
package com.tormetor.android.stocks.features.raltatec.search

internal object NoOpTabChangeCallback : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
