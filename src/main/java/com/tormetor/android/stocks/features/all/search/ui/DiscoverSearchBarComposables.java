package com.tormetor.android.stocks.features.all.search.ui;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class DiscoverSearchBarComposables {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        // Created once when the class loads and shared by every caller.
        lambda1 = g8_2.d(-1080684552, ComposableSingletons$DiscoverSearchBarKt$lambda_1$1.INSTANCE, false);
    }

}
