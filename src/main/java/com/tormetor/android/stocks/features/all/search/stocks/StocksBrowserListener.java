/*
 * An empty interface that declares nothing for implementers to provide.
 */
package com.tormetor.android.stocks.features.all.search.stocks;

public interface StocksBrowserListener {
}
