package com.tormetor.android.stocks.features.all.crypto.proptest;

/**
 * Marker type with no methods that groups navigation values.
 */
public interface ProptestNavigation {
}
