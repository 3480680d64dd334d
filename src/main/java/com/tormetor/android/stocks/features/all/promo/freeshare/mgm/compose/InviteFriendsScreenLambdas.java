package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * The single field is built once at class load and shared by every reader.
 */
public abstract class InviteFriendsScreenLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(1417229495, ComposableSingletons$InviteFriendsScreenKt$lambda_1$1.INSTANCE, false);
}
