/*
 * Holds two composable lambda instances. Each is built once when the class initializes and is then
 * shared, so every read of lambda1 or lambda2 returns the same object.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InviteFriendsLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-366151587, false, ComposableSingletons$InviteFriendsActivityKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(1434653643, false, ComposableSingletons$InviteFriendsActivityKt$lambda_2$1.INSTANCE);
}
