package com.tormetor.android.stocks.features.raltatec.draft;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class SaveDraftComposables {

    /**
     * Built once when the class loads and shared by every reader of this field.
     */
    public static final androidx.compose.runtime.internal.a saveDraftContent = g8_2.d(
        1198553575, ComposableSingletons$SaveDraftScreenKt$lambda_1$1.INSTANCE, false
    );
}
