package com.tormetor.android.stocks.onboarding.widget.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RiskAssessmentDialogLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      47154864, false, ComposableSingletons$RiskAssessmentDialogComposeViewKt$lambda_1$1.INSTANCE);
}
