/*
 * Holds nine Compose lambdas for the account details screen. Each one is built once by
 * composableLambdaInstance when the class loads, from a singleton body and with its own integer
 * key. Because every field is static final, all callers share the same instances, and none is
 * rebuilt per use. Each lambda is passed false as its second argument.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccountDetailsScreenComposables {
    /**
     * The keys differ from field to field. Changing a key or a body reference changes which
     * singleton body that field wraps.
     */
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(-255990506, false, ComposableSingletons$AccountDetailsScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(323696125, false, ComposableSingletons$AccountDetailsScreenKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(1025630718, false, ComposableSingletons$AccountDetailsScreenKt$lambda_3$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda4 = ComposableLambdaKt.composableLambdaInstance(-118670673, false, ComposableSingletons$AccountDetailsScreenKt$lambda_4$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda5 = ComposableLambdaKt.composableLambdaInstance(-1442768104, false, ComposableSingletons$AccountDetailsScreenKt$lambda_5$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda6 = ComposableLambdaKt.composableLambdaInstance(1933196663, false, ComposableSingletons$AccountDetailsScreenKt$lambda_6$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda7 = ComposableLambdaKt.composableLambdaInstance(-1826601303, false, ComposableSingletons$AccountDetailsScreenKt$lambda_7$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda8 = ComposableLambdaKt.composableLambdaInstance(929316636, false, ComposableSingletons$AccountDetailsScreenKt$lambda_8$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda9 = ComposableLambdaKt.composableLambdaInstance(1965224501, false, ComposableSingletons$AccountDetailsScreenKt$lambda_9$1.INSTANCE);
}
