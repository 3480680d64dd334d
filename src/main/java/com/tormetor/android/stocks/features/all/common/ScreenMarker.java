/*
 * Empty interface with no members, so it declares no contract beyond its type.
 */
package com.tormetor.android.stocks.features.all.common;

public interface ScreenMarker {
}
