/*
 * Shares one closure-agreement screen composable lambda, built once at class load from its
 * generated INSTANCE under a fixed key.
 */
package com.tormetor.android.stocks.features.all.settings.closure.agreement;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ClosureAgreementScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-913998564, false, ComposableSingletons$ClosureAgreementScreenKt$lambda_1$1.INSTANCE);
}
