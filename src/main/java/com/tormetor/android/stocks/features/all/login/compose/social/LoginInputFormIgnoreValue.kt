/*
 * Accepts any string and does nothing with it, filling a (String) -> Unit slot with no effect.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

object LoginInputFormIgnoreValue : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
