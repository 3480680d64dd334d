package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

// Cached composable lambda instances of the country selection screen
public abstract class CountrySelectionLambdas {
    /**
     * All four are static final, so each is created once at class load and shared; first wraps
     * lambda_1 and fourth wraps lambda_4.
     */
    public static final androidx.compose.runtime.internal.a firstLambda = g8_2.d(-937785145, ComposableSingletons$CountrySelectionScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a secondLambda = g8_2.d(-1012016971, ComposableSingletons$CountrySelectionScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a thirdLambda = g8_2.d(-322536116, ComposableSingletons$CountrySelectionScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a fourthLambda = g8_2.d(1862761183, ComposableSingletons$CountrySelectionScreenKt$lambda_4$1.INSTANCE, false);
}
