/*
 * Creates one composable lambda at class load from a singleton lambda object, keyed by a fixed
 * integer and untracked.
 */
package com.tormetor.android.stocks.features.all.logbook.export.confirmation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LogbookExportConfirmationComposables {

    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-413420545, false, ComposableSingletons$LogbookExportConfirmationScreenKt$lambda_1$1.INSTANCE);
}
