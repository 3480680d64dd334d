/*
 * Wraps the support callback as a function object; invoking it only calls that callback.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

class ButtonContainerSupportOpenClick(private val onSupportOpenClick: () -> Unit) : () -> Unit {
    override fun invoke() = onSupportOpenClick()
}
