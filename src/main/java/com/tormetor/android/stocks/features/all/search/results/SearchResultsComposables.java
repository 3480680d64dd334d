package com.tormetor.android.stocks.features.all.search.results;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Each field is built once at class load and shared by every caller.
 */
public abstract class SearchResultsComposables {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        // Each number belongs to its own singleton; keep every pair together when editing.
        lambda1 = g8_2.d(210452388, ComposableSingletons$SearchResultsScreenKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(1868193045, ComposableSingletons$SearchResultsScreenKt$lambda_2$1.INSTANCE, false);
        lambda3 = g8_2.d(1463782536, ComposableSingletons$SearchResultsScreenKt$lambda_3$1.INSTANCE, false);
        lambda4 = g8_2.d(1580534408, ComposableSingletons$SearchResultsScreenKt$lambda_4$1.INSTANCE, false);
    }

}
