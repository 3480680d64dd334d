package com.tormetor.android.stocks.onboarding.widget.compose;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class RiskAssessmentDialogLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      47154864, ComposableSingletons$RiskAssessmentDialogComposeViewKt$lambda_1$1.INSTANCE, false);
}
