package com.tormetor.android.stocks.onboarding.proofofid.security;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class ProofOfIdSecurityLambdas {
    /**
     * Both fields are built once when the class loads and are shared by every caller. lambda1 is
     * passed to NavigationIconTopAppBar in ProofOfIdSecurityScreen.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-1312640586, ComposableSingletons$ProofOfIdSecurityScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(-942992871, ComposableSingletons$ProofOfIdSecurityScreenKt$lambda_2$1.INSTANCE, false);
}
