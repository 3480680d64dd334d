package com.tormetor.android.stocks.onboarding.widget

/** The step progress bar's model under the name its view and screens use. */
typealias OnboardingStepProgressViewBinder = OnboardingProgressObservable
