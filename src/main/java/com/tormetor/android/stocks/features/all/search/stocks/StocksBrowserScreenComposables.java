package com.tormetor.android.stocks.features.all.search.stocks;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Nine composable singletons, each created once when the class loads and shared by every caller.
 */
public abstract class StocksBrowserScreenComposables {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;
    public static final androidx.compose.runtime.internal.a lambda7;
    public static final androidx.compose.runtime.internal.a lambda8;
    public static final androidx.compose.runtime.internal.a lambda9;

    static {
        // Every field pairs one number with one singleton INSTANCE. Reordering these lines changes
        // nothing, but swapping numbers between lines re-pairs them.
        lambda1 = g8_2.d(-434384958, ComposableSingletons$StocksBrowserScreenKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(2122391126, ComposableSingletons$StocksBrowserScreenKt$lambda_2$1.INSTANCE, false);
        lambda3 = g8_2.d(20435638, ComposableSingletons$StocksBrowserScreenKt$lambda_3$1.INSTANCE, false);
        lambda4 = g8_2.d(1366832429, ComposableSingletons$StocksBrowserScreenKt$lambda_4$1.INSTANCE, false);
        lambda5 = g8_2.d(-889216211, ComposableSingletons$StocksBrowserScreenKt$lambda_5$1.INSTANCE, false);
        lambda6 = g8_2.d(212943844, ComposableSingletons$StocksBrowserScreenKt$lambda_6$1.INSTANCE, false);
        lambda7 = g8_2.d(-1283620050, ComposableSingletons$StocksBrowserScreenKt$lambda_7$1.INSTANCE, false);
        lambda8 = g8_2.d(-181459995, ComposableSingletons$StocksBrowserScreenKt$lambda_8$1.INSTANCE, false);
        lambda9 = g8_2.d(-323495527, ComposableSingletons$StocksBrowserScreenKt$lambda_9$1.INSTANCE, false);
    }

}
