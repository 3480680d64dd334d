/*
 * Builds a private, argument-free composable that shows NationalityScreen at the personal-details
 * progress step with value 22, both flags false, and a Country created from "NL".
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

private val `NationalityScreenLambda$1`: @Composable () -> Unit = { NationalityScreen(progressViewState = CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 22), isFromSettings = false, fromTaxCompliance = false, Country("NL")) }
