/*
 * Behaves the same as the other empty callbacks but is kept as its own singleton instance.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

object LoginInputFormNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
