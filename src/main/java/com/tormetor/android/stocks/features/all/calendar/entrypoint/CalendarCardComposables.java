/*
 * Holds one calendar card composable lambda, created once when the class loads with composition
 * tracking turned off, and shared by all callers.
 */
package com.tormetor.android.stocks.features.all.calendar.entrypoint;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalendarCardComposables {
    public static final androidx.compose.runtime.internal.a cardComposable = ComposableLambdaKt.composableLambdaInstance(-661975504, false, ComposableSingletons$CalendarCardKt$lambda_1$1.INSTANCE);
}
