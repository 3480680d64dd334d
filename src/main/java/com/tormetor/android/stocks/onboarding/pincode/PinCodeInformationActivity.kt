/*
 * Shows an onboarding screen that explains PIN security before the user chooses a PIN. Its title,
 * description and button text come from CRM copy keys paired with string resources. Tapping the
 * button records analytics, wipes any existing PIN state through PinCodeHelper.logout, and then
 * starts PinCodeActivity for a result. Only RESULT_OK from that flow is passed back to this
 * screen's caller, and it also closes this screen. Opening and closing use paired slide
 * animations.
 */
package com.tormetor.android.stocks.onboarding.pincode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.events.OnboardingPinCodeInfoOpened
import app.analytics.events.OnboardingPinCodeInfoSetPinTapped
import app.onboarding3.PinCodeInformationCopy
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector
import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class PinCodeInformationActivity : AppropriatenessLandingInjector(3) {

    @Inject
    lateinit var crmManager: CrmEventListener

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var pinCodeHelper: PinCodeHelper

    /**
     * Registered as a property initializer because an activity-result launcher must be registered
     * before the activity reaches STARTED; registering later, for example in the click handler,
     * would throw.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Passing RESULT_OK on lets the caller treat the PIN as set. Any other result,
                // such as a back press in the PIN flow, leaves the user on this screen so they can
                // try again.
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun createViewBinder(): OnboardingInformationViewBinder =
        OnboardingInformationViewBinder(::onActionButtonClick).apply {
            // Each text pairs a CRM copy key with a bundled string resource in a BoxedString, and
            // unbox resolves that to the shown text using this activity as context.
            title = this@PinCodeInformationActivity.unbox(
                crmManager.toBoxedString(
                    PinCodeInformationCopy.pinCodeInformationTitle,
                    BoxedString.Simple(R.string.onboarding_pin_code_information_title)
                )
            )

            description = this@PinCodeInformationActivity.unbox(
                crmManager.toBoxedString(
                    PinCodeInformationCopy.pinCodeInformationDescription,
                    BoxedString.Simple(R.string.onboarding_pin_code_information_description)
                )
            )

            actionButtonTitle = this@PinCodeInformationActivity.unbox(
                crmManager.toBoxedString(
                    PinCodeInformationCopy.pinCodeInformationAction,
                    BoxedString.Simple(R.string.onboarding_pin_code_information_set_pin_button)
                )
            )
            icon = R.drawable.ic_illustrations_secure_account
        }

    private fun onActionButtonClick() {
        analyticsManager.setScreenListener(OnboardingPinCodeInfoSetPinTapped())
        // Runs before the PIN flow starts, so that flow begins with no PIN authorization, no saved
        // pin, and both login flags false, instead of reusing an earlier PIN.
        pinCodeHelper.logout()
        val intent = PinCodeActivity.createIntent(this, null, true)
        resultLauncher.launch(intent)
    }

    override fun finish() {
        // The transition is set after super.finish so the exit slide replaces the default
        // animation; it mirrors the entry animation set in onCreate.
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called right after super.onCreate so the entry slide is used when this screen opens.
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        analyticsManager.setScreenListener(OnboardingPinCodeInfoOpened())
    }

    companion object {
        /** The "secure your account" step before a PIN is chosen; its result is the PIN screens'. */
        fun createIntent(context: Context): Intent = Intent(context, PinCodeInformationActivity::class.java)
    }
}
