package com.tormetor.android.stocks.features.all.login.compose.social;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Each holder is built once when the class loads and shared by every caller.
 */
public abstract class SocialLoginComposables {
	public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(469395150, ComposableSingletons$SocialLoginScreenKt$lambda_1$1.INSTANCE, false);
	public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(-630175015, ComposableSingletons$SocialLoginScreenKt$lambda_2$1.INSTANCE, false);
}
