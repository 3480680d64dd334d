/*
 * Empty marker interface with no methods or constants; implementing it only adds a type.
 */
package com.tormetor.android.stocks.features.all.pin;

public interface PinMarker {
}
