/*
 * Memberless interface that GeneratedStocksApplication casts its generated component to before
 * injecting.
 */
package com.tormetor.android.stocks.app;

public interface ApplicationEntryPoint {
}
