/*
 * Supplies the Context stored on a SamplePhotoPart through one static accessor, which hands the
 * value to SafeParcelUtils.requireNonNullResult before returning it unchanged.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality;

import android.content.Context;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.tormetor.android.stocks.onboarding.debugtool.SamplePhotoPart;

import di.Factory;

public abstract class NationalityContextHelper implements Factory {
  public static Context get_context(SamplePhotoPart samplePhotoPart) {
    Context context = samplePhotoPart.context;
    SafeParcelUtils.requireNonNullResult(context);
    return context;
  }
}
