/*
 * Declares an empty interface with no methods to implement.
 */
package com.tormetor.android.stocks.features.all.product;

public interface ProductProfileCallback {
}
