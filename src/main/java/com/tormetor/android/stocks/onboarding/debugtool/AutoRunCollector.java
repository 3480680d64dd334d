/*
 * Collects a flow of onboarding step links and, for each emitted link, hands the owning view model
 * a load task built from that link.
 */
package com.tormetor.android.stocks.onboarding.debugtool;

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AutoRunCollector implements FlowCollector<OnboardingStepLink> {
    public final OnboardingToolViewModel viewModel;

    public AutoRunCollector(OnboardingToolViewModel onboardingToolViewModel) {
        this.viewModel = onboardingToolViewModel;
    }

    @Override
    public Object emit(OnboardingStepLink value, Continuation<? super Unit> continuation) {
        // A fresh task is built per emission with a null continuation and passed to load. Emit
        // then returns Unit directly, so emit itself never suspends.
        this.viewModel.load(new OnboardingToolViewModel$autoRun$1$2$1(this.viewModel, value, (Continuation<? super OnboardingToolViewModel$autoRun$1$2$1>) null));
        return Unit.INSTANCE;
    }
}
