package com.tormetor.android.stocks.features.all.inbox;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds shared static instances, each created once when this class loads.
 */
public abstract class InboxActivityComposables {

    /**
     * The first and second entries are distinct fields; callers pick one by name.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(1324325302, ComposableSingletons$InboxActivityKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(1125632420, ComposableSingletons$InboxActivityKt$lambda_2$1.INSTANCE, false);
}
