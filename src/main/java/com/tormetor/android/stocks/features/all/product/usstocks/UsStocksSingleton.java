/*
 * One shared instance, created eagerly when the class initializes, holding no state.
 */
package com.tormetor.android.stocks.features.all.product.usstocks;

public final class UsStocksSingleton implements UsStocksContract {
    public static final UsStocksSingleton INSTANCE = new UsStocksSingleton();
}
