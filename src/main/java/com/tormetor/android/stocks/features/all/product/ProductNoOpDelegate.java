/*
 * Supplies one shared ProductDelegate instance that adds no behaviour.
 */
package com.tormetor.android.stocks.features.all.product;

public final class ProductNoOpDelegate implements ProductDelegate {
    
    public static final ProductNoOpDelegate instance = new ProductNoOpDelegate();
}
