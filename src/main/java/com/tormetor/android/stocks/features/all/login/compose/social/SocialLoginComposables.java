/*
 * Builds two static composable lambda instances once, at class load, each from
 * ComposableLambdaKt.composableLambdaInstance with its own fixed integer, a false flag and a
 * singleton lambda body.
 */
package com.tormetor.android.stocks.features.all.login.compose.social;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SocialLoginComposables {
	public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(469395150, false, ComposableSingletons$SocialLoginScreenKt$lambda_1$1.INSTANCE);
	public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(-630175015, false, ComposableSingletons$SocialLoginScreenKt$lambda_2$1.INSTANCE);
}
