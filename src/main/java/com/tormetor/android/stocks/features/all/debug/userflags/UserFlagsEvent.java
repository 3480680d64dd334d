/*
 * Marker type with no methods that groups user flag event values.
 */
package com.tormetor.android.stocks.features.all.debug.userflags;

public interface UserFlagsEvent {
}
