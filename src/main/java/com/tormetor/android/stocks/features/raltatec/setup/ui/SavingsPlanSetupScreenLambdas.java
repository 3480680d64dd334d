/*
 * Holds five composable lambda instances as static finals, so every reader of lambda1 to lambda5
 * gets the same object. Each one is created once, during class initialization, by
 * ComposableLambdaKt.composableLambdaInstance. Each call receives its own fixed key, false, and
 * the INSTANCE singleton of its matching lambda class.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SavingsPlanSetupScreenLambdas {

    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-793579033, false, ComposableSingletons$SavingsPlanSetupScreenKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(2115580930, false, ComposableSingletons$SavingsPlanSetupScreenKt$lambda_2$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda3 = ComposableLambdaKt.composableLambdaInstance(-1137062825, false, ComposableSingletons$SavingsPlanSetupScreenKt$lambda_3$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda4 = ComposableLambdaKt.composableLambdaInstance(1588480778, false, ComposableSingletons$SavingsPlanSetupScreenKt$lambda_4$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda5 = ComposableLambdaKt.composableLambdaInstance(823430896, false, ComposableSingletons$SavingsPlanSetupScreenKt$lambda_5$1.INSTANCE);
}
