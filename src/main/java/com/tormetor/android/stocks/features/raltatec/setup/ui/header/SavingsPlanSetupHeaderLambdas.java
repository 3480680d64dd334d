package com.tormetor.android.stocks.features.raltatec.setup.ui.header;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holder built once at class load and shared by every use.
 */
public abstract class SavingsPlanSetupHeaderLambdas {

    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-2126192333, ComposableSingletons$SavingsPlanSetupHeaderKt$lambda_1$1.INSTANCE, false);
}
