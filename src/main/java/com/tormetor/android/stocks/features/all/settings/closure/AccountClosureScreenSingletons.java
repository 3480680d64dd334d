package com.tormetor.android.stocks.features.all.settings.closure;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * One shared instance, created when the class is first loaded.
 */
public abstract class AccountClosureScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(1999943480, ComposableSingletons$AccountClosureScreenKt$lambda_1$1.INSTANCE, false);
}
