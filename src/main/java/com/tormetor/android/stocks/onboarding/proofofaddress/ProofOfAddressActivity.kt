/*
 * Shows an information screen for the proof-of-address onboarding step, with a continue button and
 * a chat-support link for document upload questions. ProofOfAddressStepHandler drives the screen:
 * onCreate registers a callback that turns its events into a loading indicator, a retry-or-cancel
 * error alert, or a remembered step result. After a step result has arrived, each onResume asks
 * the onboarding coordinator for the current step and moves forward when that step's next link
 * differs from this step's link. Screen entry and exit use opposite slide animations.
 */
package com.tormetor.android.stocks.onboarding.proofofaddress

import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.freshchat.SupportTopic
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.NoData
import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.SavingsPlanTapEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class ProofOfAddressActivity : AppropriatenessLandingInjector(4) {

    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, ProofOfAddressActivity::class.java)
    }
    val step = OnboardingStep.KYC

    @Inject
    lateinit var stepModel: ProofOfAddressStepModel

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var proofOfAddressStepHandler: ProofOfAddressStepHandler

    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Set by every StepResult and only ever tested for null, so onResume makes no request until
     * the handler has reported a step.
     */
    private var pendingStepEvent: StepDescriptionEvent? = null

    /**
     * The support link opens chat conversations for the document-upload topic; all texts and the
     * icon come from resources.
     */
    override fun createViewBinder(): OnboardingInformationViewBinder = OnboardingInformationViewBinder(onClick = {
        freshChatHelper.showTopicConversations(this, SupportTopic.DocumentUpload)
    }).apply {
        title = getString(R.string.onboarding_proof_of_address_intro_title)
        description = getString(R.string.onboarding_proof_of_address_intro_description)
        actionButtonTitle = getString(R.string.common_continue)
        icon = R.drawable.ic_onboarding_icon_proofaddress
        isChatSupportVisible = true
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish() so the slide animation reverses the one set in
        // onCreate.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onBackPressed() {
        // super is not called, so the default back behaviour never finishes the activity here; the
        // step handler receives every back press.
        proofOfAddressStepHandler.handleBackButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Content events toggle the loading indicator, errors show a retry alert, step results are
        // stored, and every other event is ignored.
        proofOfAddressStepHandler.onStateChanged = { event ->
            when (event) {
                is StepContentEvent -> {
                    viewBinder.isLoading = event.isLoading
                }
                is ErrorResult -> {
                    // The alert suspends until the user answers, so it runs in a lifecycle-bound
                    // coroutine registered with the idling resource.
                    jobIdlingResource.track(
                        lifecycleScope.launch {
                            when (showErrorAlert(event.httpError, AlertStyle.Retry)) {
                                // Retry refetches the step and cancel closes the screen; any other
                                // alert result leaves the screen unchanged.
                                AlertResult.ACTION -> proofOfAddressStepHandler.fetchStep()
                                AlertResult.CANCEL -> finish()
                                else -> Unit
                            }
                        }
                    )
                }
                is StepResult -> {
                    pendingStepEvent = event
                    // With no earlier step to return to, the toolbar's up arrow is replaced by a
                    // close icon.
                    if (!proofOfAddressStepHandler.hasPreviousStep()) {
                        viewBinding.toolbar.navigationIcon =
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_close
                            )
                    }
                }
                else -> Unit
            }
        }

        analyticsManager.setScreenListener(SavingsPlanTapEvent())

        // The progress toolbar shows the confirmations stage at 30 percent.
        progressStepHandler.setupProgressToolbar(
            toolbar = viewBinding.toolbar,
            newStep = ProgressStep.CONFIRMATIONS,
            currentPercent = 30
        )
    }

    override fun onResume() {
        super.onResume()
        if (pendingStepEvent == null) return
        // For example, if the current step has no next href, or its href matches this step's link,
        // the user stays here; any other href sends them to the next step.
        jobIdlingResource.track(
            lifecycleScope.launch() {
                try {
                    viewBinder.isLoading = true
                    val step = onboardingCoordinator.onboarding.requestCurrentStep()
                    // Move on only when the current step is no longer this one
                    val nextLink = step?.links?.next?.href
                    if (nextLink != null && nextLink != stepModel.stepLink) {
                        onboardingCoordinator.navigateNextStep(this@ProofOfAddressActivity, "")
                    }
                } catch (e: HttpError) {
                    logger.error(e.message)
                } finally {
                    // Runs on success, failure or cancellation, so the loading indicator never
                    // stays on after the check.
                    viewBinder.isLoading = false
                }
            }
        )
    }

}
