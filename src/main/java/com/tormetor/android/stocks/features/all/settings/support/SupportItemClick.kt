/*
 * Wraps a callback as a function object; invoking it runs the callback.
 */
package com.tormetor.android.stocks.features.all.settings.support

internal class SupportItemClick(
    private val onItemClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onItemClick.invoke()
}
