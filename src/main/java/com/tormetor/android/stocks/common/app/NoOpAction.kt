/*
 * A single shared () -> Unit instance that does nothing when invoked.
 */
package com.tormetor.android.stocks.common.app

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
