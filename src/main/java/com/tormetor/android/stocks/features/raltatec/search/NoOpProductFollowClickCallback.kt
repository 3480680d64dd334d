/*
 * Another do-nothing Product callback; invoking it with any product has no effect.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.features.raltatec.search.Product

internal object NoOpProductFollowClickCallback : (Product) -> Unit {
    override fun invoke(it: Product) {}
}
