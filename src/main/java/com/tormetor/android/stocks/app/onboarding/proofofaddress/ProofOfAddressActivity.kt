/*
 * Hosts the proof-of-address onboarding step as an intro screen whose button opens a support chat
 * conversation instead of submitting anything in the app. ProofOfAddressStepHandler reports
 * loading, error and success events for the step description through a callback assigned in
 * onCreate. Errors show a retry alert, and success stores the event and configures the toolbar
 * icon. After a description has loaded, each resume asks the onboarding coordinator for the
 * current step and navigates forward if its next link has changed, so progress made outside the
 * app is picked up. Back presses go to the handler.
 */
package com.tormetor.android.stocks.app.onboarding.proofofaddress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cc.ProofOfIdViewBinder
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.NoData
import da.BaseOnboardingActivity
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import da.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import javax.inject.Inject
import sb.ProofOfAddressModel
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

@OnboardingScreen
class ProofOfAddressActivity : BaseOnboardingActivity() {

    override val onboardingStep = OnboardingStep.DEPOSIT_SELFIE_ADDRESS

    @Inject
    lateinit var stepModel: ProofOfAddressModel

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var proofOfAddressStepHandler: ProofOfAddressStepHandler

    /**
     * Null until the first successful description arrives; onResume treats it as a gate, so the
     * step check is not run before then.
     */
    private var lastStepDescription: StepDescriptionEvent<NoData, NoConfig>? = null

    private fun handleStepDescription(stepDescriptionEvent: StepDescriptionEvent<NoData, NoConfig>) {
        when (stepDescriptionEvent) {
            is StepDescriptionEvent.Loading -> viewBinder.setLoading(stepDescriptionEvent.isLoading)
            is StepDescriptionEvent.Error -> manageCoroutine {
                when (showErrorAlert(stepDescriptionEvent.httpError, AlertStyle.Retry)) {
                    AlertAction.ACTION -> proofOfAddressStepHandler.fetchStep()
                    AlertAction.CANCEL -> finish()
                    else -> Unit
                }
            }
            is StepDescriptionEvent.Success -> {
                lastStepDescription = stepDescriptionEvent
                setupBackButton()
            }
        }
    }

    /**
     * When the handler reports no previous step link, the toolbar navigation icon becomes a close
     * icon instead of the default.
     */
    private fun setupBackButton() {
        if (!proofOfAddressStepHandler.hasPreviousLink()) {
            viewBinding.toolbar.setNavigationIcon(getDrawable(R.drawable.ic_close))
        }
    }

    override fun createViewBinder() = ProofOfIdViewBinder(::onActionButtonClick).apply {
        setTitle(getString(R.string.onboarding_proof_of_address_intro_title))
        setDescription(getString(R.string.onboarding_proof_of_address_intro_description))
        setActionButtonTitle(getString(R.string.common_continue))
        setIcon(R.drawable.ic_onboarding_icon_proofaddress)
        setChatSupportVisible(true)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    /**
     * The button does not advance onboarding directly; moving on is detected later in onResume.
     */
    override fun onActionButtonClick() {
        freshChatHelper.showProofOfAddressConversation(this)
    }

    /**
     * Back navigation is decided by the step handler rather than by the default activity
     * behaviour.
     */
    override fun onBackPressed() = proofOfAddressStepHandler.handleBackButton()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        supportActionBar?.o(true)
        proofOfAddressStepHandler.onStepDescriptionEventHandler = { handleStepDescription(it) }
        analyticsManager.sendEvent(AnalyticsEvents.ProofOfAddressViewed())
    }

    override fun onResume() {
        super.onResume()
        // On any resume before a description has loaded, this returns at once and no network check
        // is made.
        lastStepDescription ?: return

        manageCoroutine {
            try {
                viewBinder.setLoading(true)
                // Example: if the next href equals stepModel.associatedStepLink, the user is still
                // on this step and nothing happens; a different non-null href means the flow has
                // moved on, so the coordinator navigates to the next step. A null href also leaves
                // the screen unchanged.
                val currentLink = onboardingCoordinator.onboarding
                    .requestCurrentStep()?.links?.next?.href
                if (currentLink != null && currentLink != stepModel.associatedStepLink) {
                    onboardingCoordinator.navigateNextStep(this@ProofOfAddressActivity)
                }
            } catch (error: HttpError) {
                logger.error(error.message)
            } finally {
                viewBinder.setLoading(false)
            }
        }
    }


    companion object {
        fun newIntent(context: Context) = Intent(context, ProofOfAddressActivity::class.java)
    }
}
