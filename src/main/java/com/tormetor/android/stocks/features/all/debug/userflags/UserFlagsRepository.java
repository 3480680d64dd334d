/*
 * Marker type with no methods, implemented by UserFlagsStore.
 */
package com.tormetor.android.stocks.features.all.debug.userflags;

public interface UserFlagsRepository {
}
