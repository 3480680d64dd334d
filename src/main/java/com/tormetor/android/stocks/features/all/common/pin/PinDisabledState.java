package com.tormetor.android.stocks.features.all.common.pin;

import com.google.android.gms.internal.mlkit_vision_barcode.a6_2;

/**
 * Shared singleton; use INSTANCE, since a new instance is a different object.
 */
public final class PinDisabledState extends a6_2 {
    public static final PinDisabledState INSTANCE = new PinDisabledState();
}
