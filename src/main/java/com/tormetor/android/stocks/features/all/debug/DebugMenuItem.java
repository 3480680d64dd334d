package com.tormetor.android.stocks.features.all.debug;

/**
 * Marker type with no methods that groups debug menu entries.
 */
public interface DebugMenuItem {
}
