/*
 * A function object that ignores its argument and always returns a null key.
 */
package com.tormetor.android.stocks.features.all.product.widget

private object ProductOrderNoKey : (Any) -> Any? {
    override fun invoke(index: Any): Any? {
        return null
    }
}
