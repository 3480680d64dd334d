/*
 * Holds four composable lambdas built once, when the class loads, and kept in static final fields,
 * so every caller shares the same instances across recompositions. Each comes from
 * composableLambdaInstance with its own integer key, false as the tracking flag, and a singleton
 * block as its body.
 */
package com.tormetor.android.stocks.features.all.search.results;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchResultsComposables {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        // None of the four keys repeats; each field is set before any caller can read it.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(210452388, false, ComposableSingletons$SearchResultsScreenKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1868193045, false, ComposableSingletons$SearchResultsScreenKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1463782536, false, ComposableSingletons$SearchResultsScreenKt$lambda_3$1.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1580534408, false, ComposableSingletons$SearchResultsScreenKt$lambda_4$1.INSTANCE);
    }

}
