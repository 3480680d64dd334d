/*
 * Holds one static composable lambda instance for the themed snackbar, created once at class load
 * from its singleton lambda body.
 */
package com.tormetor.android.stocks.features.all.widget.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemedSnackbarComposables {

    public static final androidx.compose.runtime.internal.a themedSnackbarLambda = ComposableLambdaKt.composableLambdaInstance(-1115790056, false, ComposableSingletons$ThemedSnackbarKt$lambda_1$1.INSTANCE);
}
