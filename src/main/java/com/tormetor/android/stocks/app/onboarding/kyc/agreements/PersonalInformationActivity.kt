/*
 * Shows the personal-information screen of the KYC onboarding step and, from its action button,
 * opens an agreements dialog. The injected agreementsStepHandler reports step events through the
 * callback set in onCreate. A Success event stores the step description, navigateToNextScreen
 * later maps its agreements into the dialog's list, and the dialog's "REQUEST_STEP_CONCLUDED"
 * result carries the next StepDescription. When that result arrives, the activity finishes and
 * hands the description to the coordinator. The action button opens nothing until a Success event
 * has stored a description.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.agreements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.evernote.android.state.State
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.agreements.AgreementsDetails
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.common.BoxedString
import com.tormetor.android.stocks.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.domain.model.onboarding.IdentifiableAgreement
import bh.unbox
import cc.ProofOfIdViewBinder
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import da.BaseOnboardingActivity
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import da.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import mb.PersonalInformationVariables
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import wf.LeanplumManager
import ya.AgreementsDialogFragment
import javax.inject.Inject

@OnboardingScreen
class PersonalInformationActivity :
    BaseOnboardingActivity() {

    /**
     * Set only by a Success event and read only when the action button is pressed. While it is
     * null, the button does nothing.
     */
    @State
    var agreementsStepDescription: StepDescription<AgreementsDetails, NoConfig>? = null

    override val onboardingStep: OnboardingStep = OnboardingStep.KYC

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var agreementsStepHandler: AgreementsStepHandler

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The binder routes its button to onActionButtonClick. The progress bar's active-step count is
     * KYC's position in the OnboardingStep enum, so reordering that enum changes the progress
     * shown.
     */
    override fun createViewBinder(): ProofOfIdViewBinder {
        return ProofOfIdViewBinder(this::onActionButtonClick).also {
            setupCopies(it)
            it.setIcon(R.drawable.ic_illustrations_identity_check)
            it.stepProgress = StepProgress().apply {
                setActiveSteps(onboardingStep.ordinal)
            }
        }
    }

    /**
     * Each copy comes from leanplumManager.valueOrDefault with a string resource as the fallback,
     * and passes through unbox before it reaches the binder.
     */
    private fun setupCopies(viewBinder: ProofOfIdViewBinder) {
        viewBinder.setTitle(
            unbox(leanplumManager.valueOrDefault(PersonalInformationVariables.title,
                BoxedString.Simple(R.string.onboarding_personal_information_title)))
        )
        viewBinder.setDescription(
            unbox(leanplumManager.valueOrDefault(PersonalInformationVariables.description,
                BoxedString.Simple(R.string.onboarding_personal_information_description)))
        )
        viewBinder.setBottomDescription(
            unbox(leanplumManager.valueOrDefault(PersonalInformationVariables.disclaimer,
                BoxedString.Simple(R.string.onboarding_personal_information_bottom_description)))
        )
        viewBinder.setActionButtonTitle(
            unbox(leanplumManager.valueOrDefault(PersonalInformationVariables.action,
                BoxedString.Simple(R.string.onboarding_personal_information_continue_button))))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This entry animation is paired with the reverse animation played in finish.
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        // Routes the handler's step events into handleStepDescription, which stores the data the
        // action button depends on.
        agreementsStepHandler.onStepDescriptionEventHandler = {
            handleStepDescription(it)
        }
        analyticsManager.sendEvent(AnalyticsEvents.ScreenViewed())
        // Once the agreements dialog is attached, listen for the step it concludes with
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is AgreementsDialogFragment) {
                // A listener is registered each time an AgreementsDialogFragment attaches.
                // Registering again for the same key replaces the previous listener, and results
                // are delivered only while this activity is at least started.
                supportFragmentManager.setFragmentResultListener("REQUEST_STEP_CONCLUDED", this) { _, bundle ->
                    val description = bundle.get("DIALOG_BUNDLE_KEY")
                    // A result without a StepDescription under "DIALOG_BUNDLE_KEY" is ignored, and
                    // the screen stays open.
                    if (description is StepDescription<*, *>) {
                        nextStep(description)
                    }
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Plays the exit animation that mirrors the one set in onCreate, including when nextStep
        // finishes the screen.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    private fun handleStepDescription(event: StepDescriptionEvent<AgreementsDetails, NoConfig>) {
        when (event) {
            is StepDescriptionEvent.Loading -> {
                viewBinder.setLoading(event.isLoading)
            }
            is StepDescriptionEvent.Success -> {
                this.agreementsStepDescription = event.stepDescription
                // When the handler reports no previous link, the toolbar shows a close icon
                // instead of its default navigation icon.
                if (!agreementsStepHandler.hasPreviousLink()) {
                    viewBinding.toolbar.navigationIcon =
                        ContextCompat.getDrawable(this, R.drawable.ic_close)
                }
            }
            is StepDescriptionEvent.Error -> {
                manageCoroutine {
                    // Retry fetches the step again and cancel closes the screen. Any other alert
                    // action leaves the screen as it is.
                    when (showErrorAlert(event.httpError, AlertStyle.Retry)) {
                        AlertAction.ACTION -> agreementsStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onActionButtonClick() {
        analyticsManager.sendEvent(AnalyticsEvents.ActionButtonClicked())
        navigateToNextScreen()
    }

    private fun navigateToNextScreen() {
        // Each agreement becomes an IdentifiableAgreement in an ArrayList. If the description, its
        // data or its list is null, the method returns without a dialog. An empty list still opens
        // one.
        val agreementsList = this.agreementsStepDescription?.data?.agreements?.mapTo(arrayListOf()) {
            IdentifiableAgreement(
                AgreementType.from(it.type),
                it.url,
                it.accepted
            )
        } ?: return
        AgreementsDialogFragment.getInstance(agreementsList)
            .show(supportFragmentManager, "KYC_AGREEMENTS_TAG")
    }

    private fun nextStep(nextStepDescription: StepDescription<*, *>) {
        // The screen finishes first, and then the coordinator opens whatever screen the next step
        // description maps to.
        finish()
        onboardingCoordinator.navigateTo(nextStepDescription, this)
    }

    override fun onBackPressed() {
        analyticsManager.sendEvent(AnalyticsEvents.BackPressed())

        // Back handling is left entirely to the handler. super.onBackPressed is not called, so
        // this activity does not close itself here.
        agreementsStepHandler.handleBackButton()
    }

    companion object {
        /**
         * Builds a plain intent with no extras. The step data is fetched by the handler rather
         * than passed in.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PersonalInformationActivity::class.java)
        }
    }
}
