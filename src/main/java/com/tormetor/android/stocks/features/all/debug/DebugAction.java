package com.tormetor.android.stocks.features.all.debug;

/**
 * Marker type with no methods that groups debug action values.
 */
public interface DebugAction {
}
