/*
 * An AndroidX ViewModel that holds one public navigation use case.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import androidx.lifecycle.ViewModel
import app.onboarding.routes.NavigationUseCase

class OnboardingMainViewModel constructor(
    val navigationUseCase: NavigationUseCase,
) : ViewModel()
