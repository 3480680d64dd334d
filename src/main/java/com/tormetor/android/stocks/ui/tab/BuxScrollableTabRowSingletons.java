package com.tormetor.android.stocks.ui.tab;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class BuxScrollableTabRowSingletons {
    /**
     * Created once at class load and shared by every reader.
     */
    public static final androidx.compose.runtime.internal.a tabRowLambda1 = g8_2.d(-1295834363, ComposableSingletons$BuxScrollableTabRowKt$lambda_1$1.INSTANCE, false);
}
