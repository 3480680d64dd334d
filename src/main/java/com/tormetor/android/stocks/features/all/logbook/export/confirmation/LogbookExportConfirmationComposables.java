package com.tormetor.android.stocks.features.all.logbook.export.confirmation;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * One shared static instance, created once when this class loads.
 */
public abstract class LogbookExportConfirmationComposables {

    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-413420545, ComposableSingletons$LogbookExportConfirmationScreenKt$lambda_1$1.INSTANCE, false);
}
