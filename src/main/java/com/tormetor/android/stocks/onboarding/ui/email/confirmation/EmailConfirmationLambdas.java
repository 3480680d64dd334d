/*
 * Creates two composable lambdas once, when the class is initialized, and keeps them in static
 * fields so every composition reuses the same instances; each integer is the key passed to
 * composableLambdaInstance.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached composable lambda instances of the email confirmation screen
public abstract class EmailConfirmationLambdas {
    public static final androidx.compose.runtime.internal.a secondLambda = ComposableLambdaKt.composableLambdaInstance(-1312358962, false, ComposableSingletons$EmailConfirmationKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a firstLambda = ComposableLambdaKt.composableLambdaInstance(585574926, false, ComposableSingletons$EmailConfirmationKt$lambda_1$1.INSTANCE);
}
