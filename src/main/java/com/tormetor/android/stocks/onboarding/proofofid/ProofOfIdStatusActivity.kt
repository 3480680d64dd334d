/*
 * Shows the state of an identity check, read once from the STATUS intent extra, as a title,
 * description, button text and icon. While resumed, a pending screen listens to the proof-of-id
 * model. On the first verdict it finishes with RESULT_OK carrying that event. The handler is
 * cleared in onPause, so no verdict reaches a paused screen. Back, and the button on a pending
 * screen, send the finish-onboarding broadcast; the button on other screens just closes it.
 */
package com.tormetor.android.stocks.onboarding.proofofid

import dagger.hilt.android.AndroidEntryPoint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.BuildCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdStatus.ACCEPTED
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdStatus.PENDING
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdStatus.REJECTED
import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder
import java.io.Serializable
import javax.inject.Inject
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class ProofOfIdStatusActivity : AppropriatenessLandingInjector(5) {

    @Inject
    lateinit var proofOfIdModel: ProofOfIdModel

    /**
     * Lazy, so the extra is read on first use, after the intent is attached; a missing extra makes
     * requireNotNull throw IllegalArgumentException.
     */
    private val status by lazy {
        // API 33 and later use the typed overload; older releases use the deprecated call, whose
        // safe cast turns a wrong type into null.
        val serializable: Serializable? = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra("STATUS", ProofOfIdStatus::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("STATUS") as? ProofOfIdStatus
        }
        requireNotNull(serializable) {
            "Expected STATUS to have non-null ${ProofOfIdStatus::class.simpleName}"
        }
        serializable as ProofOfIdStatus
    }

    override fun createViewBinder() = OnboardingInformationViewBinder(::onActionButtonClick).apply {
        // Chat support is hidden only once the check is accepted.
        isChatSupportVisible = status != ACCEPTED
        title = (
            when (status) {
                PENDING -> getString(R.string.onboarding_proof_of_id_id_check_in_progress_title)
                // An accepted screen shows only the tick icon; its title, description and button
                // text are empty strings.
                ACCEPTED -> ""
                REJECTED -> getString(R.string.onboarding_proof_of_id_id_check_rejected_title)
            }
        )
        description = (
            when (status) {
                PENDING -> getString(R.string.onboarding_proof_of_id_id_check_in_progress_description)
                ACCEPTED -> ""
                REJECTED -> getString(R.string.onboarding_proof_of_id_id_check_rejected_description)
            }
        )
        actionButtonTitle = (
            when (status) {
                PENDING -> getString(R.string.onboarding_proof_of_id_id_check_in_progress_button)
                ACCEPTED -> ""
                REJECTED -> getString(R.string.common_retry)
            }
        )
        icon = (
            when (status) {
                PENDING -> R.drawable.ic_illustrations_almost_done
                ACCEPTED -> R.drawable.ic_onboarding_tick
                REJECTED -> R.drawable.ic_onboarding_cross
            }
        )
    }

    /**
     * Pending sends the finish-onboarding broadcast; rejected (Retry) and accepted only close this
     * screen.
     */
    private fun onActionButtonClick() {
        if (status == PENDING) {
            sendFinishOnboardingBroadcast()
        } else {
            finish()
        }
    }

    /**
     * Every finish plays the slide-out animation, unless a later overridePendingTransition
     * replaces it, as the verdict handler does with 0, 0.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // This callback is enabled, so Back never simply pops the screen; for every status it
        // sends the finish-onboarding broadcast.
        onBackPressedDispatcher.addCallback(this) {
            sendFinishOnboardingBroadcast()
        }
    }

    override fun onPause() {
        super.onPause()
        // Dropping the handler stops socket events from finishing a backgrounded screen; onResume
        // sets it again while the check is pending.
        proofOfIdModel.eventHandler = null
    }

    override fun onResume() {
        super.onResume()
        // Only a pending check waits for the verdict and returns it as the result
        if (status == PENDING) {
            // The first connect or disconnect after resuming ends the screen; for example, a
            // disconnect returns OnRejected.
            proofOfIdModel.eventHandler = { event ->
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        // This extra holds a Parcelable ProofOfIdEvent, not a ProofOfIdStatus, so
                        // the receiver must read it as that type.
                        putExtra("STATUS", event)
                    }
                )
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }
}
