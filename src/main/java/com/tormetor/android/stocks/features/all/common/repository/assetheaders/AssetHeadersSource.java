/*
 * Empty interface declaring no methods, so implementers take on no obligations.
 */
package com.tormetor.android.stocks.features.all.common.repository.assetheaders;

public interface AssetHeadersSource {
}
