/*
 * Implementers expose a raw MutableLiveData through liveData() for others to observe or update.
 */
package com.tormetor.android.stocks.onboarding.step;

import androidx.lifecycle.MutableLiveData;

public interface OnboardingStepLiveDataProvider {
    MutableLiveData liveData();
}
