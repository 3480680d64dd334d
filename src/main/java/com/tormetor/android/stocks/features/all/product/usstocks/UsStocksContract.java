/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.tormetor.android.stocks.features.all.product.usstocks;

public interface UsStocksContract {
}
