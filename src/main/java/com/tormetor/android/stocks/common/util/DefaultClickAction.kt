/*
 * One shared no-op () -> Unit whose invocation does nothing.
 */
package com.tormetor.android.stocks.common.util

internal object DefaultClickAction: () -> Unit {
    override fun invoke() = Unit
}
