/*
 * Keeps one composable lambda for the save-draft screen, created once at class load so every use
 * shares it.
 */
package com.tormetor.android.stocks.features.raltatec.draft;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SaveDraftComposables {

    public static final androidx.compose.runtime.internal.a saveDraftContent = ComposableLambdaKt.composableLambdaInstance(
        1198553575, false, ComposableSingletons$SaveDraftScreenKt$lambda_1$1.INSTANCE
    );
}
