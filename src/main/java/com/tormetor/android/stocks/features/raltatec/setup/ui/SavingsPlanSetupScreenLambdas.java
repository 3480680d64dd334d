package com.tormetor.android.stocks.features.raltatec.setup.ui;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Each holder is built once when the class loads, and the same instance is then used by every
 * caller.
 */
public abstract class SavingsPlanSetupScreenLambdas {

    /**
     * Each entry passes its own distinct integer; copying one to a new entry would give two
     * holders the same value.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-793579033, ComposableSingletons$SavingsPlanSetupScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(2115580930, ComposableSingletons$SavingsPlanSetupScreenKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda3 = g8_2.d(-1137062825, ComposableSingletons$SavingsPlanSetupScreenKt$lambda_3$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda4 = g8_2.d(1588480778, ComposableSingletons$SavingsPlanSetupScreenKt$lambda_4$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda5 = g8_2.d(823430896, ComposableSingletons$SavingsPlanSetupScreenKt$lambda_5$1.INSTANCE, false);
}
