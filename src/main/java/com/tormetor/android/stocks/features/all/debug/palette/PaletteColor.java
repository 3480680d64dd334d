/*
 * Marker type with no methods that groups palette colour values.
 */
package com.tormetor.android.stocks.features.all.debug.palette;

public interface PaletteColor {
}
