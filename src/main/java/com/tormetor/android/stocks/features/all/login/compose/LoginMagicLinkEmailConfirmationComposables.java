/*
 * Creates three composable lambdas once, at class load, each from a singleton lambda object under
 * its own fixed integer key with tracking turned off. Because the fields are static and final,
 * every caller shares the same instances.
 */
package com.tormetor.android.stocks.features.all.login.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoginMagicLinkEmailConfirmationComposables {

    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-600851614, false, ComposableSingletons$LoginMagicLinkEmailConfirmationScreenKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(2029046979, false, ComposableSingletons$LoginMagicLinkEmailConfirmationScreenKt$lambda_2$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda3 = ComposableLambdaKt.composableLambdaInstance(-932463143, false, ComposableSingletons$LoginMagicLinkEmailConfirmationScreenKt$lambda_3$1.INSTANCE);
}
