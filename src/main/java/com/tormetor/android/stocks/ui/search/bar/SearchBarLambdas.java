/*
 * Holds eight composable lambda instances, each created once in the static initializer when the
 * class first loads. Each one wraps the INSTANCE of the ComposableSingletons$SearchBarKt lambda
 * class whose number matches the field. Each also has its own integer key and tracked set to
 * false.
 */
package com.tormetor.android.stocks.ui.search.bar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchBarLambdas {
    /**
     * All eight fields are final and assigned once in the block below, so after class loading each
     * always refers to the same instance.
     */
    public static final androidx.compose.runtime.internal.a searchBarLambda1;
    public static final androidx.compose.runtime.internal.a searchBarLambda2;
    public static final androidx.compose.runtime.internal.a searchBarLambda3;
    public static final androidx.compose.runtime.internal.a searchBarLambda4;
    public static final androidx.compose.runtime.internal.a searchBarLambda5;
    public static final androidx.compose.runtime.internal.a searchBarLambda6;
    public static final androidx.compose.runtime.internal.a searchBarLambda7;
    public static final androidx.compose.runtime.internal.a searchBarLambda8;

    static {
        // The eight keys are all distinct, and each field is paired with the lambda class of the
        // same number.
        searchBarLambda1 = ComposableLambdaKt.composableLambdaInstance(-771022841, false, ComposableSingletons$SearchBarKt$lambda_1$1.INSTANCE);
        searchBarLambda2 = ComposableLambdaKt.composableLambdaInstance(751570404, false, ComposableSingletons$SearchBarKt$lambda_2$1.INSTANCE);
        searchBarLambda3 = ComposableLambdaKt.composableLambdaInstance(-1447596641, false, ComposableSingletons$SearchBarKt$lambda_3$1.INSTANCE);
        searchBarLambda4 = ComposableLambdaKt.composableLambdaInstance(1054782157, false, ComposableSingletons$SearchBarKt$lambda_4$1.INSTANCE);
        searchBarLambda5 = ComposableLambdaKt.composableLambdaInstance(-922654980, false, ComposableSingletons$SearchBarKt$lambda_5$1.INSTANCE);
        searchBarLambda6 = ComposableLambdaKt.composableLambdaInstance(273567702, false, ComposableSingletons$SearchBarKt$lambda_6$1.INSTANCE);
        searchBarLambda7 = ComposableLambdaKt.composableLambdaInstance(537899112, false, ComposableSingletons$SearchBarKt$lambda_7$1.INSTANCE);
        searchBarLambda8 = ComposableLambdaKt.composableLambdaInstance(-633109991, false, ComposableSingletons$SearchBarKt$lambda_8$1.INSTANCE);
    }
}
