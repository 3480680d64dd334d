package com.tormetor.android.stocks.features.all.calendar.entrypoint;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class CalendarCardComposables {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final androidx.compose.runtime.internal.a cardComposable = g8_2.d(-661975504, ComposableSingletons$CalendarCardKt$lambda_1$1.INSTANCE, false);
}
