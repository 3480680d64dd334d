package com.tormetor.android.stocks.features.all.widget.compose;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class ThemedSnackbarComposables {

    /**
     * Created once at class load and shared by every caller.
     */
    public static final androidx.compose.runtime.internal.a themedSnackbarLambda = g8_2.d(-1115790056, ComposableSingletons$ThemedSnackbarKt$lambda_1$1.INSTANCE, false);
}
