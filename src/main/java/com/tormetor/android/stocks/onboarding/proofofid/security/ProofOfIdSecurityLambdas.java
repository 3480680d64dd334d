/*
 * Holds two composable lambdas built once as static fields, each from a fixed key and a singleton
 * body; ProofOfIdSecurityScreen passes lambda1 into its top app bar.
 */
package com.tormetor.android.stocks.onboarding.proofofid.security;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProofOfIdSecurityLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-1312640586, false, ComposableSingletons$ProofOfIdSecurityScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(-942992871, false, ComposableSingletons$ProofOfIdSecurityScreenKt$lambda_2$1.INSTANCE);
}
