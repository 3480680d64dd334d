/*
 * Builds the intents of onboarding screens through each target screen's own factory, with the held
 * activity as their context. The open methods also start them from that activity, while the get
 * methods only return the intent for the caller to launch.
 */
package com.tormetor.android.stocks.onboarding

import android.app.Activity
import android.content.Intent
import com.tormetor.android.stocks.features.all.portfolio.overview.IntentFactory
import com.tormetor.android.stocks.features.all.portfolio.position.PositionNavigator
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolActivity
import com.tormetor.android.stocks.onboarding.pincode.PinCodeActivity
import com.tormetor.android.stocks.onboarding.pincode.PinCodeInformationActivity
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity

class DefaultOnboardingNavigator(
  val activity: Activity
) : OnboardingNavigator {
  /**
   * Reuses getWelcomeStoryIntent, so opening the story and handing out its intent always build the
   * same intent.
   */
  override fun openWelcomeStory() {
    activity.startActivity(getWelcomeStoryIntent())
  }

  /**
   * The title, country list and isNone flag pass through unchanged to the shared intent factory.
   */
  override fun getCountrySelectionIntent(title: String?, countries: List<String>, isNone: Boolean): Intent =
    IntentFactory.createCountrySelectionIntent(activity, title, countries, isNone)

  override fun getPinCodeIntent(): Intent = PinCodeActivity.createIntent(activity, null, false)

  override fun getPinCodeInformationIntent(): Intent = PinCodeInformationActivity.createIntent(activity)

  override fun getSignedAgreementsPdfIntent(documentUrl: String, title: String?, agreements: List<IdentifiableAgreement>): Intent =
    PositionNavigator.createSignedAgreementsIntent(activity, documentUrl, 0, agreements, title)

  override fun getWelcomeStoryIntent(): Intent = WelcomeStoryActivity.getIntent(activity)

  /**
   * Unlike the get methods, this one starts the onboarding tool's screen itself.
   */
  override fun openOnboardingTool() = OnboardingToolActivity.createDestinationIntent(activity).let { activity.startActivity(it) }
}
