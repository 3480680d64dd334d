/*
 * Drives the signed-agreements onboarding screen, from loading the step data to submitting the
 * accepted agreements and moving on. The agreements and country of residence arrive through the
 * `onStateChanged` callback on `signedAgreementsStepHandler`. They are also written to and read
 * back from the saved-state Bundle. Tapping the button opens `SignedAgreementsListActivity` with
 * the document URLs. A `RESULT_OK` return then runs `submitDocuments`, which passes the agreements
 * to `stepModel.process` and hands the resulting step to `nextStep` for navigation. Each coroutine
 * toggles `viewBinder.isLoading` and is tracked by `jobIdlingResource`, and an `HttpError` shows a
 * retry alert whose action re-runs the same method.
 */
package com.tormetor.android.stocks.onboarding.signedagreements

import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import app.analytics.events.OnboardingEsignature
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.onboarding3.getParcelableCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.showAlert
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements.SignedAgreementsConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements.SignedAgreementsDetails
import com.tormetor.android.stocks.onboarding.signedagreements.list.SignedAgreementsListActivity
import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder
import disclaimer.CloseDisclaimerHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class SignedAgreementsLandingActivity : AppropriatenessLandingInjector(6) {

    val step: OnboardingStep = OnboardingStep.KYC
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var progressStepHandler: ProgressStepHandler
    @Inject lateinit var closeDisclaimerHandler: CloseDisclaimerHandler
    @Inject lateinit var signedAgreementsStepHandler: SignedAgreementsStepHandler
    @Inject lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject lateinit var userSession: UserSession
    @Inject lateinit var stepModel: SignedAgreementsStep

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. Any
     * result other than `RESULT_OK` leaves the user on this screen without submitting.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) submitDocuments()
    }

    /**
     * Both stay null until a `StepResult` arrives or `onCreate` restores them from saved state.
     */
    private var signedAgreements: SignedAgreementsDetails? = null
    private var countryOfResidence: Country? = null

    override fun createViewBinder(): OnboardingInformationViewBinder =
        OnboardingInformationViewBinder(
            onClick = {
                lifecycleScope.launch {
                    // While no step data has loaded, tapping the button does nothing.
                    signedAgreements?.let {
                        val agreements = it.agreements

                        // Agreement documents are always opened over HTTPS
                        resultLauncher.launch(
                            Intent(this@SignedAgreementsLandingActivity, SignedAgreementsListActivity::class.java).apply {
                                putExtra("bux_terms_doc_url", agreements[0].url.replace("http://", "https://"))
                                putExtra("clearance_bank_doc_url", agreements.getOrNull(1)?.url?.replace("http://", "https://"))
                                putExtra("pre_contractual_info_doc_url", agreements.getOrNull(2)?.url?.replace("http://", "https://"))
                                // May be null if the step config has not been received yet.
                                putExtra("arg_country_of_residence", countryOfResidence)
                            }
                        )
                    }
                }.also { jobIdlingResource.track(it) }
            }
        ).apply {
            title = getString(R.string.onboarding_signed_agreements_intro_title)
            description = getString(R.string.onboarding_signed_agreements_intro_description)
            actionButtonTitle = getString(R.string.common_continue)
            icon = R.drawable.ic_illustrations_terms_and_service
            isChatSupportVisible = false
        }

    /**
     * Works on a copy with every agreement marked accepted, so the stored `signedAgreements` stays
     * unaccepted and a retry repeats the same mapping.
     */
    fun submitDocuments() {
        viewBinder.isLoading = (true)

        val signedAgreements = signedAgreements ?: return

        lifecycleScope.launch {
            var retry = false
            try {
                val signedAgreementsData = signedAgreements.copy(
                    agreements = signedAgreements.agreements.map { it.copy(accepted = true) }
                )
                // Only on success does the returned step description go on to `nextStep`. A thrown
                // `HttpError` skips navigation entirely.
                val stepDescription = stepModel.process(signedAgreementsData)
                nextStep(stepDescription)
            } catch (httpError: HttpError) {
                // `AlertResult.ACTION` means the user chose to retry. Any other result ends the
                // attempt.
                val result = showAlert(httpError, AlertStyle.Retry)
                retry = result == AlertResult.ACTION
            } finally {
                viewBinder.isLoading = (false)
            }
            // The retry starts after `finally` has cleared the loading flag, and the recursive
            // call sets it again in a fresh coroutine.
            if (retry) submitDocuments()
        }.also { jobIdlingResource.track(it) }
    }

    /**
     * A retry here reuses the same step description, so the documents are not processed a second
     * time.
     */
    private fun nextStep(stepDescription: StepDescription<*, *>) {
        viewBinder.isLoading = (true)

        lifecycleScope.launch {
            var retry = false
            try {
                // `updateWaitingState(true)` on the next line runs only when `navigateTo` returns
                // without throwing.
                onboardingCoordinator.navigateTo(stepDescription, this@SignedAgreementsLandingActivity, "")
                (userSession as com.tormetor.android.stocks.user.core.UserSession).updateWaitingState(true)
            } catch (e: HttpError) {
                val result = showAlert(e, AlertStyle.Retry)
                retry = result == AlertResult.ACTION
            } finally {
                viewBinder.isLoading = (false)
            }
            if (retry) nextStep(stepDescription)
        }.also { jobIdlingResource.track(it) }
    }

    /**
     * Plays the reverse of the entry animation set in `onCreate`.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33+ the typed `getSerializable` overload is used. Older versions use the untyped
        // call with a safe cast, which yields null on a type mismatch.
        signedAgreements = savedInstanceState?.let {
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("signed_agreements", SignedAgreementsDetails::class.java)
            } else {
                it.getSerializable("signed_agreements") as? SignedAgreementsDetails
            }
        }
        // With no saved state, both fields stay null until the step handler delivers a
        // `StepResult`.
        countryOfResidence = savedInstanceState?.getParcelableCompat("country_of_residence", Country::class.java)

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // `StepContentEvent` mirrors the handler's loading state, `ErrorResult` shows a retry
        // alert, and `StepResult` stores the step data.
        signedAgreementsStepHandler.onStateChanged = { result ->
            when (result) {
                is StepContentEvent -> viewBinder.isLoading = (result.isLoading)
                is ErrorResult -> {
                    lifecycleScope.launch {
                        when (showAlert(result.httpError, AlertStyle.Retry)) {
                            // Retry fetches the step again, cancel closes the screen, and any
                            // other alert result leaves the screen as it is.
                            AlertResult.ACTION -> signedAgreementsStepHandler.fetchStep()
                            AlertResult.CANCEL -> finish()
                            else -> Unit
                        }
                    }.also { jobIdlingResource.track(it) }
                }

                is StepResult -> {
                    val stepDescription = result.stepDescription
                    // The step config must be a `SignedAgreementsConfig`, otherwise the cast on
                    // the next line throws `ClassCastException`. The country is rebuilt from that
                    // config's `countryOfResidence`.
                    signedAgreements = stepDescription.data as SignedAgreementsDetails?
                    countryOfResidence = Country((stepDescription.config as SignedAgreementsConfig).countryOfResidence)

                    // When there is no earlier step to go back to, the toolbar shows a close icon
                    // instead of the default up arrow.
                    if (!signedAgreementsStepHandler.hasPreviousStep()) {
                        viewBinding.toolbar.navigationIcon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_close)
                    }
                }
            }
        }

        analyticsManager.setScreenListener(OnboardingEsignature())

        progressStepHandler.setupProgressToolbar(viewBinding.toolbar, ProgressStep.CONFIRMATIONS, 60)
        // System back is delegated to the step handler rather than finishing the activity
        // directly.
        closeDisclaimerHandler.setupBackCallback(this, null) { signedAgreementsStepHandler.handleBackButton() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in `onCreate`, or restored state comes back null.
        outState.putSerializable("signed_agreements", signedAgreements)
        outState.putParcelable("country_of_residence", countryOfResidence)
    }

    /**
     * The intent carries no extras, because the step data is fetched through the step handler
     * after launch.
     */
    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, SignedAgreementsLandingActivity::class.java)
    }
}
