/*
 * Shared no-argument callback that does nothing; one singleton instance serves every use.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

object LoginInputFormNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
