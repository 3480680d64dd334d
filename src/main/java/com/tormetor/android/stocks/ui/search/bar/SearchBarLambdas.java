package com.tormetor.android.stocks.ui.search.bar;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Eight composable lambdas created once in the static initialiser and shared by every use.
 */
public abstract class SearchBarLambdas {
    public static final androidx.compose.runtime.internal.a searchBarLambda1;
    public static final androidx.compose.runtime.internal.a searchBarLambda2;
    public static final androidx.compose.runtime.internal.a searchBarLambda3;
    public static final androidx.compose.runtime.internal.a searchBarLambda4;
    public static final androidx.compose.runtime.internal.a searchBarLambda5;
    public static final androidx.compose.runtime.internal.a searchBarLambda6;
    public static final androidx.compose.runtime.internal.a searchBarLambda7;
    public static final androidx.compose.runtime.internal.a searchBarLambda8;

    static {
        searchBarLambda1 = g8_2.d(-771022841, ComposableSingletons$SearchBarKt$lambda_1$1.INSTANCE, false);
        searchBarLambda2 = g8_2.d(751570404, ComposableSingletons$SearchBarKt$lambda_2$1.INSTANCE, false);
        searchBarLambda3 = g8_2.d(-1447596641, ComposableSingletons$SearchBarKt$lambda_3$1.INSTANCE, false);
        searchBarLambda4 = g8_2.d(1054782157, ComposableSingletons$SearchBarKt$lambda_4$1.INSTANCE, false);
        searchBarLambda5 = g8_2.d(-922654980, ComposableSingletons$SearchBarKt$lambda_5$1.INSTANCE, false);
        searchBarLambda6 = g8_2.d(273567702, ComposableSingletons$SearchBarKt$lambda_6$1.INSTANCE, false);
        searchBarLambda7 = g8_2.d(537899112, ComposableSingletons$SearchBarKt$lambda_7$1.INSTANCE, false);
        searchBarLambda8 = g8_2.d(-633109991, ComposableSingletons$SearchBarKt$lambda_8$1.INSTANCE, false);
    }
}
