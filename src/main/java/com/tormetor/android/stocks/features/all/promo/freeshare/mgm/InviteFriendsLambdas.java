package com.tormetor.android.stocks.features.all.promo.freeshare.mgm;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Both fields are built once when the class loads, and every use shares the same instance.
 */
public abstract class InviteFriendsLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-366151587, ComposableSingletons$InviteFriendsActivityKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(1434653643, ComposableSingletons$InviteFriendsActivityKt$lambda_2$1.INSTANCE, false);
}
