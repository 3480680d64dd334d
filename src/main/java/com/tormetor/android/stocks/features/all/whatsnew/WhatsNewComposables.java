/*
 * Holds one static composable lambda instance for the what's-new section, created once at class
 * load from its singleton lambda body.
 */
package com.tormetor.android.stocks.features.all.whatsnew;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WhatsNewComposables {

    public static final androidx.compose.runtime.internal.a whatsNewLambda = ComposableLambdaKt.composableLambdaInstance(2032308273, false, ComposableSingletons$WhatsNewSectionKt$lambda_1$1.INSTANCE);
}
