/*
 * Supplies each pending order's id as its key, through one shared function object.
 */
package com.tormetor.android.stocks.features.all.product.widget

import com.tormetor.android.stocks.features.all.product.ProductPendingOrder

private object ProductOrderIdKey : (ProductPendingOrder) -> Any? {
    override fun invoke(it: ProductPendingOrder): Any? {
        return it.id
    }
}
