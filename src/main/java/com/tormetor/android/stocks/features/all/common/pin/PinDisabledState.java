/*
 * PinState subtype with no state, exposed through the shared INSTANCE.
 */
package com.tormetor.android.stocks.features.all.common.pin;

public final class PinDisabledState extends PinState {
    public static final PinDisabledState INSTANCE = new PinDisabledState();
}
