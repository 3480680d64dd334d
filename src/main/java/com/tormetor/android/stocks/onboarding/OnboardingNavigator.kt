/*
 * Declares the onboarding screens a navigator must support. The open methods start a screen
 * themselves, while the get...Intent methods only build an Intent for the caller to launch.
 */
package com.tormetor.android.stocks.onboarding

import android.content.Intent
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

/** The onboarding screens that every app navigator opens. */
interface OnboardingNavigator {
  fun openWelcomeStory()
  fun getCountrySelectionIntent(title: String?, countries: List<String>, isNone: Boolean): Intent
  fun getPinCodeIntent(): Intent
  fun getPinCodeInformationIntent(): Intent
  fun getSignedAgreementsPdfIntent(documentUrl: String, title: String?, agreements: List<IdentifiableAgreement>): Intent
  fun getWelcomeStoryIntent(): Intent
  fun openOnboardingTool()
}
