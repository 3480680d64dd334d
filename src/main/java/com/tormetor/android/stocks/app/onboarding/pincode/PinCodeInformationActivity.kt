/*
 * Shows an intro screen that explains PIN setup. Its title, description and button text come from
 * Leanplum messages, with bundled string resources passed as the defaults. Tapping the button
 * clears the stored PIN state and launches PinCodeActivity through one of two result launchers;
 * the launcher is chosen by the reset-PIN extra on the intent that opened this screen. When
 * setting a PIN, a successful result just closes this screen. When resetting, it also passes
 * RESULT_OK back to the caller. Opening and closing use paired slide animations.
 */
package com.tormetor.android.stocks.app.onboarding.pincode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import bh.unbox
import cc.ProofOfIdViewBinder
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.BoxedString
import da.BaseOnboardingActivity
import da.OnboardingScreen
import javax.inject.Inject
import mb.LeanplumMessages
import com.tormetor.android.stocks.user.core.UserSession
import vf.UserSessionKey
import com.tormetor.android.stocks.user.core.UserSessionStorage
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import wf.LeanplumManager

@OnboardingScreen
class PinCodeInformationActivity : BaseOnboardingActivity() {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var userSessionStorage: UserSessionStorage

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Lazy, so the intent is read only when first needed after creation; a missing extra counts as
     * false, which is the normal first-time set-PIN flow.
     */
    private val shouldResetPIN by lazy {
        intent.getBooleanExtra(EXTRA_RESET_PIN, false)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires. Any result other than RESULT_OK, such as backing out of
     * the PIN screen, keeps this screen open.
     */
    private val setPinResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) finish()
    }

    /**
     * In the reset flow, success is forwarded to whoever launched this screen before closing, so
     * the caller can tell the reset completed.
     */
    private val resetPinResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Inside apply, `this` is the binder, so each string is unboxed against the activity
     * explicitly.
     */
    override fun createViewBinder() = ProofOfIdViewBinder(::onActionButtonClick).apply {
        setTitle(
            this@PinCodeInformationActivity.unbox(
                leanplumManager.valueOrDefault(
                    LeanplumMessages.title,
                    BoxedString.Simple(R.string.onboarding_pin_code_information_title)
                )
            )
        )
        setDescription(
            this@PinCodeInformationActivity.unbox(
                leanplumManager.valueOrDefault(
                    LeanplumMessages.description,
                    BoxedString.Simple(R.string.onboarding_pin_code_information_description)
                )
            )
        )
        setActionButtonTitle(
            this@PinCodeInformationActivity.unbox(
                leanplumManager.valueOrDefault(
                    LeanplumMessages.action,
                    BoxedString.Simple(R.string.onboarding_pin_code_information_set_pin_button)
                )
            )
        )
        setIcon(R.drawable.ic_illustrations_secure_account)
    }

    /**
     * Putting the exit animation in finish covers every way of closing, including both result
     * callbacks.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    /**
     * The stored PIN is cleared and both session flags are reset before launching, so the PIN
     * screen always starts with no PIN saved. Both launchers get the same intent; only the
     * handling of the result differs.
     */
    override fun onActionButtonClick() {
        analyticsManager.sendEvent(AnalyticsEvents.PinCodeInformationButtonClick())
        userSession.setUserStartedOnboarding(true)
        userSessionStorage.saveUserPin(null)
        userSessionStorage.set(UserSessionKey.SettingPin, false)
        userSessionStorage.set(UserSessionKey.LoginWithoutPin, false)

        val newIntent = PinCodeActivity.newIntent(this, shouldResetPin = shouldResetPIN)
        if (shouldResetPIN) resetPinResult.launch(newIntent)
        else setPinResult.launch(newIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        supportActionBar?.o(!shouldResetPIN)
        analyticsManager.sendEvent(AnalyticsEvents.PinCodeInformationViewed())
    }

    companion object {
        const val EXTRA_RESET_PIN = "EXTRA_RESET_PIN"

        /**
         * The extra is always written, so shouldResetPIN reflects exactly what the caller passed.
         */
        fun newIntent(context: Context, shouldResetPin: Boolean) =
            Intent(context, PinCodeInformationActivity::class.java).putExtra(EXTRA_RESET_PIN, shouldResetPin)
    }
}
