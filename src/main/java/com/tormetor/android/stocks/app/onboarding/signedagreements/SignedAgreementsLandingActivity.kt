/*
 * Shows the introduction screen for the signed-agreements onboarding step and carries the step
 * through to completion. A step handler sends loading, error and success events to
 * handleStepDescription, which stores the agreement details and the country in state-saved fields.
 * Tapping the action button opens the agreements list for a result. A RESULT_OK return calls
 * submitDocuments, which marks every agreement accepted, finalizes the step through stepModel and
 * passes the returned description to nextStep for navigation. When an HttpError occurs at a stage,
 * a retry alert is shown, and choosing ACTION repeats that call.
 */
package com.tormetor.android.stocks.app.onboarding.signedagreements

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import c.b_2

import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.signedAgreements.SignedAgreementsConfig
import com.tormetor.android.onboarding.domain.step.signedAgreements.SignedAgreementsDetails
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.signedagreements.list.SignedAgreementsListActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country

import cc.ProofOfIdViewBinder
import da.BaseOnboardingActivity
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import da.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent

import vb.StepModel
import com.tormetor.android.stocks.user.core.UserSession
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

@OnboardingScreen
class SignedAgreementsLandingActivity : BaseOnboardingActivity() {

    override val onboardingStep = OnboardingStep.DEPOSIT_SELFIE_ADDRESS

    /**
     * Saved and restored with the instance state, so a recreated activity keeps the loaded
     * details. It stays null until a Success event arrives, and the action button does nothing
     * while it is null.
     */
    @State
    var signedAgreements: SignedAgreementsDetails? = null

    @State
    var countryOfResidence: Country? = null

    /**
     * Must be assigned before onCreate runs, because onCreate reads the step handler and the
     * analytics manager, and reading a lateinit property before assignment throws.
     */
    lateinit var onboardingCoordinator: OnboardingCoordinator

    lateinit var stepModel: StepModel

    lateinit var userSession: UserSession

    lateinit var analyticsManager: AnalyticsManager

    lateinit var signedAgreementsStepHandler: SignedAgreementsStepHandler

    // Submits the documents once the agreements list has been confirmed
    val signedAgreementsListResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        b_2()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            submitDocuments()
        }
    }

    companion object {

        fun newIntent(context: Context): Intent =
            Intent(context, SignedAgreementsLandingActivity::class.java)
    }

    override fun finish() {
        super.finish()
        // Pairs with the transition set in onCreate, so leaving the screen uses the opposite
        // animations to entering it.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        supportActionBar?.o(true)

        // Routes the handler's step events into this activity, where handleStepDescription
        // receives them.
        signedAgreementsStepHandler.onStepDescriptionEventHandler = ::handleStepDescription

        analyticsManager.sendEvent(AnalyticsEvents.OnboardingSignedAgreementsIntro())
    }

    override fun onBackPressed() {
        // Back presses go entirely to the step handler. super.onBackPressed is not called, so the
        // handler decides whether the screen closes.
        signedAgreementsStepHandler.handleBackButton()
    }

    override fun createViewBinder(): ProofOfIdViewBinder =
        ProofOfIdViewBinder(::onActionButtonClick).apply {
            setTitle(getString(R.string.onboarding_signed_agreements_intro_title))
            setDescription(getString(R.string.onboarding_signed_agreements_intro_description))
            setActionButtonTitle(getString(R.string.common_continue))
            setIcon(R.drawable.ic_illustrations_terms_and_service)
            setChatSupportVisible(false)
        }

    override fun onActionButtonClick() {
        // Only the first agreement URL is read by index. The second and third become null when
        // absent, so with two agreements pdfPage3Url is null.
        signedAgreements?.let { signedAgreements ->
            signedAgreementsListResult.launch(
                SignedAgreementsListActivity.newIntent(
                    context = this,
                    pdfPage1Url = signedAgreements.agreements[0].url,
                    pdfPage2Url = signedAgreements.agreements.getOrNull(1)?.url,
                    pdfPage3Url = signedAgreements.agreements.getOrNull(2)?.url,
                    countryOfResidence = countryOfResidence
                )
            )
        }
    }

    private fun handleStepDescription(
        stepDescriptionEvent: StepDescriptionEvent<SignedAgreementsDetails,
                SignedAgreementsConfig>
    ) {
        when (stepDescriptionEvent) {
            is StepDescriptionEvent.Loading -> viewBinder.setLoading(stepDescriptionEvent.isLoading)
            is StepDescriptionEvent.Error -> {
                manageCoroutine {
                    // In the Retry alert, ACTION refetches the step and CANCEL closes the screen.
                    // Any other result leaves the screen unchanged.
                    when (showErrorAlert(stepDescriptionEvent.httpError, AlertStyle.Retry)) {
                        AlertAction.ACTION -> signedAgreementsStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                        else -> {}
                    }
                }
            }

            is StepDescriptionEvent.Success -> {
                signedAgreements = stepDescriptionEvent.stepDescription.data
                countryOfResidence =
                    Country(stepDescriptionEvent.stepDescription.config.countryOfResidence)
                // Runs on every Success, so the navigation icon follows the handler's current
                // previous-link state.
                setupBackButton()
            }
        }
    }

    fun nextStep(description: StepDescription<SignedAgreementsDetails, NoConfig>) {
        viewBinder.setLoading(true)
        manageCoroutine {
            try {
                onboardingCoordinator.navigateTo(description, this@SignedAgreementsLandingActivity)
                // Runs only when navigateTo returns without throwing. An HttpError skips it and
                // goes to the catch block.
                userSession.setUserFinishedOnboarding(true)
            } catch (error: HttpError) {
                // Choosing ACTION retries by calling nextStep again with the same description,
                // which repeats the loading toggle.
                if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                    nextStep(description)
                }
            } finally {
                // Clears the loading state after success, after a declined alert, and after the
                // retry call returns.
                viewBinder.setLoading(false)
            }
        }
    }

    private fun setupBackButton() {
        // When there is no previous link, the toolbar shows a close icon in place of its usual
        // navigation icon.
        if (!signedAgreementsStepHandler.hasPreviousLink()) {
            viewBinding.toolbar.navigationIcon =
                w2.a_2.c_2.b(this, R.drawable.ic_close)
        }
    }

    fun submitDocuments() {
        viewBinder.setLoading(true)
        signedAgreements?.let { signedAgreements ->
            manageCoroutine {
                try {
                    // Each agreement is copied with accepted set to true, whatever its earlier
                    // value. For example, agreements [A, B] become [A', B'] with both accepted
                    // before the step is finalized.
                    val agreements = signedAgreements.agreements.map { signedAgreement ->
                        signedAgreement.copy(accepted = true)
                    }
                    val step = signedAgreements.copy(agreements = agreements)
                    // The description returned by finalizeStep goes to nextStep. An HttpError from
                    // finalizeStep is caught below and offers resubmission.
                    nextStep(stepModel.finalizeStep(step))
                } catch (error: HttpError) {
                    if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                        // Resubmitting rebuilds the accepted copies from the stored details, so a
                        // retry sends the same data.
                        submitDocuments()
                    }
                } finally {
                    viewBinder.setLoading(false)
                }
            }
        }
    }
}
