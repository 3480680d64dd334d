/*
 * Creates four composable lambdas once, when the class is initialized, and keeps them in static
 * fields so compositions reuse the same instances instead of allocating new ones. Each integer is
 * the key handed to composableLambdaInstance, and the false argument is its tracked flag; each
 * field keeps its own key paired with its wrapped singleton.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached composable lambda instances of the country selection screen
public abstract class CountrySelectionLambdas {
    public static final androidx.compose.runtime.internal.a firstLambda = ComposableLambdaKt.composableLambdaInstance(-937785145, false, ComposableSingletons$CountrySelectionScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a secondLambda = ComposableLambdaKt.composableLambdaInstance(-1012016971, false, ComposableSingletons$CountrySelectionScreenKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a thirdLambda = ComposableLambdaKt.composableLambdaInstance(-322536116, false, ComposableSingletons$CountrySelectionScreenKt$lambda_3$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a fourthLambda = ComposableLambdaKt.composableLambdaInstance(1862761183, false, ComposableSingletons$CountrySelectionScreenKt$lambda_4$1.INSTANCE);
}
