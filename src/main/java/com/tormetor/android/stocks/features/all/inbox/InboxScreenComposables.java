package com.tormetor.android.stocks.features.all.inbox;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds shared static instances, each created once when this class loads.
 */
public abstract class InboxScreenComposables {

    /**
     * Each field is fixed at class load, so all users share one instance.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-256250634, ComposableSingletons$InboxScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(1101380669, ComposableSingletons$InboxScreenKt$lambda_2$1.INSTANCE, false);
}
