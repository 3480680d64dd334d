package com.tormetor.android.stocks.features.all.calendar;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class SelraLixLambdas {
    /**
     * Twelve shared fields, each built once when this class loads. Every line pairs one number
     * with one lambda and false; edit a pair together and never swap numbers between lines.
     */
    public static final androidx.compose.runtime.internal.a a = g8_2.d(-769996189, ComposableSingletons$SelraLixScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a b = g8_2.d(1905835276, ComposableSingletons$SelraLixScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a c = g8_2.d(1524579176, ComposableSingletons$SelraLixScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a d = g8_2.d(1466708959, ComposableSingletons$SelraLixScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a e = g8_2.d(-240553385, ComposableSingletons$SelraLixScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a f = g8_2.d(2123075075, ComposableSingletons$SelraLixScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a g = g8_2.d(1032387512, ComposableSingletons$SelraLixScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a h = g8_2.d(2037951471, ComposableSingletons$SelraLixScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a i = g8_2.d(-968432703, ComposableSingletons$SelraLixScreenKt$lambda_9$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a j = g8_2.d(-703683720, ComposableSingletons$SelraLixScreenKt$lambda_10$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a k = g8_2.d(829101158, ComposableSingletons$SelraLixScreenKt$lambda_11$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a l = g8_2.d(-390191808, ComposableSingletons$SelraLixScreenKt$lambda_12$1.INSTANCE, false);
}
