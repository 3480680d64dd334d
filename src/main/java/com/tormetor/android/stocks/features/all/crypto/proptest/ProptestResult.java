package com.tormetor.android.stocks.features.all.crypto.proptest;

/**
 * Marker type with no methods that groups result values.
 */
public interface ProptestResult {
}
