/*
 * Holds one Compose lambda, built once by composableLambdaInstance when the class loads and shared
 * by every reader of the field.
 */
package com.tormetor.android.stocks.features.all.portfolio;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccountCardComposables {
    public static final androidx.compose.runtime.internal.a accountCardLambda = ComposableLambdaKt.composableLambdaInstance(-996755382, false, ComposableSingletons$AccountCardKt$lambda_1$1.INSTANCE);
}
