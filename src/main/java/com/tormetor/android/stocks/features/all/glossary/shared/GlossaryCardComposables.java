package com.tormetor.android.stocks.features.all.glossary.shared;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Built once at class load, so every use shares one instance.
 */
public abstract class GlossaryCardComposables {
    public static final androidx.compose.runtime.internal.a cardComposable = g8_2.d(1889884291,
            ComposableSingletons$GlossaryCardKt$lambda_1$1.INSTANCE, false);
}
