/*
 * Marker type with no methods that groups localisation key values.
 */
package com.tormetor.android.stocks.features.all.debug.localisation;

public interface LocalisationKey {
}
