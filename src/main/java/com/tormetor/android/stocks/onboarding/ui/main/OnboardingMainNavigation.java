/*
 * Carries one-shot navigation events as LiveData streams of OnceValue wrappers. Each public stream
 * field refers to the same object as its Mutable partner, so observers of either one see every
 * value that is set. The three methods wrap their argument in a new OnceValue and set it on the
 * step request, step selection or finish stream. setValue must run on the main thread, and
 * LiveData hands its latest value to observers that subscribe afterwards.
 */
package com.tormetor.android.stocks.onboarding.ui.main;

import androidx.lifecycle.MutableLiveData;

import app.ui.inputfilter.OnceValue;

import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.onboarding.step.OnboardingStepAlertState;
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState;
import com.tormetor.android.stocks.onboarding.step.OnboardingToastState;

import kotlin.Unit;

public final class OnboardingMainNavigation {
    public final MutableLiveData<OnceValue<Unit>> finishRequestsMutable = new MutableLiveData<>();
    /**
     * This is the same instance as finishRequestsMutable, not a copy; its type is still
     * MutableLiveData, so holders of this reference can set values too.
     */
    public final MutableLiveData<OnceValue<Unit>> finishRequests = this.finishRequestsMutable;
    public final MutableLiveData<OnceValue<OnboardingStepErrorDialogState>> stepRequestsMutable = new MutableLiveData<>();
    public final MutableLiveData<OnceValue<OnboardingStepErrorDialogState>> stepRequests = this.stepRequestsMutable;
    public final MutableLiveData<OnceValue<OnboardingStepErrorDialogState>> stepSelectionMutable = new MutableLiveData<>();
    public final MutableLiveData<OnceValue<OnboardingStepErrorDialogState>> stepSelection = this.stepSelectionMutable;
    public final MutableLiveData<OnceValue<BoxedString>> stepBackMutable = new MutableLiveData<>();
    public final MutableLiveData<OnceValue<BoxedString>> stepBack = this.stepBackMutable;
    public final MutableLiveData<OnceValue<Boolean>> exitRequestsMutable = new MutableLiveData<>();
    public final MutableLiveData<OnceValue<Boolean>> exitRequests = this.exitRequestsMutable;
    public final MutableLiveData<OnceValue<OnboardingStepAlertState>> skipRequestsMutable = new MutableLiveData<>();
    public final MutableLiveData<OnceValue<OnboardingStepAlertState>> skipRequests = this.skipRequestsMutable;
    public final MutableLiveData<OnceValue<OnboardingToastState>> retryRequestsMutable = new MutableLiveData<>();
    public final MutableLiveData<OnceValue<OnboardingToastState>> retryRequests = this.retryRequestsMutable;

    /**
     * Each call creates a new OnceValue wrapper, even when the same state object is passed twice.
     */
    public final void navigateToStep(OnboardingStepErrorDialogState onboardingStepErrorDialogState) {
        this.stepRequestsMutable.setValue(new OnceValue<>(onboardingStepErrorDialogState));
    }

    public final void selectStep(OnboardingStepErrorDialogState onboardingStepErrorDialogState) {
        this.stepSelectionMutable.setValue(new OnceValue<>(onboardingStepErrorDialogState));
    }

    public final void finish() {
        this.finishRequestsMutable.setValue(new OnceValue<>(Unit.INSTANCE));
    }
}
