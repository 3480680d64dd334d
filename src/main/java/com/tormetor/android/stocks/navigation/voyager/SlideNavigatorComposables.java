package com.tormetor.android.stocks.navigation.voyager;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class SlideNavigatorComposables {
    /**
     * Created once when the class loads and shared by every use, so each read returns the same
     * instance.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(1004605098, ComposableSingletons$SlideNavigatorKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(-224072058, ComposableSingletons$SlideNavigatorKt$lambda_2$1.INSTANCE, false);
}
