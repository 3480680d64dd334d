package com.tormetor.android.stocks.features.all.whatsnew;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class WhatsNewComposables {

    /**
     * Created once at class load and shared by every caller.
     */
    public static final androidx.compose.runtime.internal.a whatsNewLambda = g8_2.d(2032308273, ComposableSingletons$WhatsNewSectionKt$lambda_1$1.INSTANCE, false);
}
