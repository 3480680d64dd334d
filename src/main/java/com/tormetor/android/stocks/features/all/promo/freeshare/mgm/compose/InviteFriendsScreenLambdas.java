/*
 * Holds one composable lambda instance, created once at class initialization and reused by every
 * read of the static field.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InviteFriendsScreenLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(1417229495, false, ComposableSingletons$InviteFriendsScreenKt$lambda_1$1.INSTANCE);
}
