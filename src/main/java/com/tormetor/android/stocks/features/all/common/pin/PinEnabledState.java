/*
 * PinState subtype with no state, exposed through the shared INSTANCE.
 */
package com.tormetor.android.stocks.features.all.common.pin;

public final class PinEnabledState extends PinState {
    public static final PinEnabledState INSTANCE = new PinEnabledState();
}
