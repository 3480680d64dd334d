/*
 * Runs the live-selfie onboarding step. The intro screen's button checks the camera permission and
 * then launches an Ixsafen face-photo capture. The step handler's state callback, registered in
 * onCreate, picks one of three outcomes: a loading overlay while the step is in progress, a retry
 * alert on an HTTP error, or arming the button with the SDK token. The capture result returns
 * through onActivityResult, which submits the step through stepModel.process and then shows the
 * loader while status updates arrive. stepModel.isLoading is shared state: startLoading sets it,
 * and onResume reads it to decide whether to resubscribe.
 */
package com.tormetor.android.stocks.onboarding.liveselfie

import com.tormetor.android.stocks.common.app.showAlert
import android.content.Context
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector
import com.tormetor.android.stocks.onboarding.liveselfie.di.LiveSelfieStepHandler
import com.tormetor.android.stocks.onboarding.ixsafen.IxsafenResultBuilder
import com.tormetor.android.stocks.onboarding.ixsafen.IxsafenResultForwarder
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo
import com.tormetor.android.stocks.onboarding.sdk.domain.step.liveSelfie.LiveSelfieStepMarker
import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder.FaceCaptureStepBuilder
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import dagger.hilt.android.AndroidEntryPoint
import disclaimer.CloseDisclaimerHandler
import app.analytics.events.OnboardingAcceptSelfie
import javax.inject.Inject
import kotlinx.coroutines.launch
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class LiveSelfieActivity : AppropriatenessLandingInjector(1), LiveSelfieStepMarker {


    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, LiveSelfieActivity::class.java)
    }
    val step = OnboardingStep.KYC
    /**
     * Assigned in onCreate before any capture can start; both onActivityResult and
     * startIxsafenFlow depend on it being set.
     */
    lateinit var ixsafen: Ixsafen
    @Inject lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject lateinit var progressStepHandler: ProgressStepHandler
    @Inject lateinit var liveSelfieStepHandler: LiveSelfieStepHandler
    @Inject lateinit var closeDisclaimerHandler: CloseDisclaimerHandler
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds the pending capture start only while a camera permission request is outstanding; a
     * denial leaves it stored but never invoked.
     */
    private var permissionCallback: (() -> Unit)? = null

    @Inject lateinit var stepModel: LiveSelfieStep
    /**
     * Replaced each time a finished StepResult carries Ixsafen data, so a press always uses the
     * token from the latest such result.
     */
    private var startLiveSelfie: () -> Unit = { }
    /**
     * Plays the exit animation that mirrors the entry animation set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun createViewBinder() = OnboardingInformationViewBinder(::onActionButtonClick).apply {
        title = getString(R.string.onboarding_live_selfie_intro_title)
        description = getString(R.string.onboarding_live_selfie_intro_description)
        actionButtonTitle = getString(R.string.common_continue)
        icon = R.drawable.ic_illustrations_take_selfie
        isChatSupportVisible = true
    }

    /**
     * Calls whatever startLiveSelfie holds at press time, so arming the button needs no rebuild of
     * the view binder.
     */
    private fun onActionButtonClick() {
        startLiveSelfie()
    }

    private fun startLoading() {
        // Setting this flag lets onResume resubscribe to status updates after the screen returns
        // from the background.
        stepModel.isLoading = true
        stepModel.subscribeToStatusUpdates(this)

        // The overlay reads its message resource id from the loading_text_arg argument.
        val loadingFrag = fragmentFactory.instantiate(classLoader, FullLoadingFragment::class.java.name) as FullLoadingFragment
        val arguments = Bundle()
        arguments.putInt("loading_text_arg", R.string.onboarding_live_selfie_waiting_wait)
        loadingFrag.arguments = arguments
        // An accepted selfie goes on to the next step; a closed loader ends onboarding.
        supportFragmentManager.setFragmentResultListener("FULL_LOADING_REQUEST", this, FragmentResultHandler(FragmentResultHandler.LOADING_RESULT, this))
        loadingFrag.show(supportFragmentManager, "loading_frag_tag")
    }

    /**
     * The error path asks the handler to fetch the step again, which reruns onStateChanged;
     * completion submits the capture.
     */
    override fun onActivityResult(ctx: Int, result: Int, data: Intent?) {
        super.onActivityResult(ctx, result, data)

        val ixsafenListener = IxsafenResultBuilder().apply {
            onErrorAction = {
                liveSelfieStepHandler.fetchStep()
            }
            onUserCompleted = { onUserCompletedIxsafen() }
        }
        // The request code is not checked here; every result is forwarded to the Ixsafen client.
        ixsafen.handleActivityResult(result, data, IxsafenResultForwarder(ixsafenListener))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ixsafen = IxsafenFactory.create(this).client

        // Every state from the handler arrives here; StepContentEvent needs no UI change on this
        // screen.
        liveSelfieStepHandler.onStateChanged = {
            when (it) {
                is StepContentEvent -> { }
                is ErrorResult -> {
                    val errorDef = it.httpError
                    val job = lifecycleScope.launch {
                        // showAlert suspends until the alert is dismissed; Retry refetches, Cancel
                        // closes the screen, and any other result leaves it as it is.
                        when (showAlert(errorDef, AlertStyle.Retry)) {
                            AlertResult.ACTION -> liveSelfieStepHandler.fetchStep()
                            AlertResult.CANCEL -> finish()
                            else -> Unit
                        }
                    }
                    // The job is registered with jobIdlingResource, so it is tracked while the
                    // alert is pending.
                    jobIdlingResource.track(job)
                }
                is StepResult -> {
                    val stepDescription = it.stepDescription

                    if (stepDescription.inProgress) {
                        startLoading()
                    } else {
                        viewBinder.isLoading = (false)
                        // When data is null, startLiveSelfie keeps its previous value, so the
                        // button's behaviour does not change.
                        val ixsafenInfo = stepDescription.data as IxsafenInfo?
                        if (ixsafenInfo != null) {
                            // Until a non-in-progress step with Ixsafen data arrives, the button
                            // keeps the empty default lambda and does nothing.
                            startLiveSelfie = ctx@ {
                                // For example, on a first press without permission, a request goes
                                // out with code 1 and the flow waits; granting it runs
                                // startIxsafenFlow. A later press with permission held starts the
                                // flow directly.
                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                                    // Start the capture once the camera permission is granted
                                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
                                    permissionCallback = { startIxsafenFlow(ixsafenInfo) }
                                    return@ctx
                                }
                                startIxsafenFlow(ixsafenInfo)
                            }
                        }

                        // On the first onboarding step there is nothing to go back to, so the up
                        // arrow becomes a close icon.
                        if (!liveSelfieStepHandler.hasPreviousStep()) {
                            val icon = ContextCompat.getDrawable(this, R.drawable.ic_close)
                            viewBinding.toolbar.navigationIcon = icon
                        }
                    }
                }
            }
        }

        analyticsManager.setScreenListener(OnboardingAcceptSelfie())

        // The progress toolbar is placed in the CONFIRMATIONS section.
        progressStepHandler.setupProgressToolbar(viewBinding.toolbar, ProgressStep.CONFIRMATIONS, 20)
        // A back press goes to the step handler instead of simply finishing the activity.
        closeDisclaimerHandler.setupBackCallback(this, null) { liveSelfieStepHandler.handleBackButton() }
    }

    /**
     * Submits the captured selfie. The binder's loading state covers the request, and the full
     * loader takes over once the request succeeds.
     */
    private fun onUserCompletedIxsafen() {
        viewBinder.isLoading = (true)

        val job = lifecycleScope.launch {
            try {
                // If this throws HttpError, startLoading is skipped and the retry alert below is
                // shown.
                stepModel.process(null)
                startLoading()
            } catch (e: HttpError) {
                viewBinder.isLoading = (false)
                // A retry launches a fresh job, which sets the loading state again.
                if (showAlert(e, AlertStyle.Retry) == AlertResult.ACTION) {
                    onUserCompletedIxsafen()
                }
            }
        }
        jobIdlingResource.track(job)
    }

    /**
     * Builds a single-step flow: one face photo capture with its intro screen turned off,
     * authorised by the token from the step data.
     */
    private fun startIxsafenFlow(info: IxsafenInfo) {
        val token = info.ixsafenSdkToken
        val config = IxsafenConfig.builder(this)
                .withSDKToken(token)
                .withCustomFlow(arrayOf<FlowStep>(FaceCaptureStepBuilder.forPhoto().withIntro(false).build()))
                .build()
        // The result comes back to onActivityResult, which forwards it to the client without
        // checking the request code.
        ixsafen.startActivityForResult(this, 2, config)
    }

    override fun onPause() {
        super.onPause()

        // Status updates stop while the screen is paused. onResume turns them back on only when a
        // loading state is active.
        stepModel.listener.isEnabled = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result of request 1 is checked; with empty results, a denial or
        // another code, the capture is not started.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionCallback?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()

        // Without an active loading state there is nothing to wait for, so no subscription is
        // made.
        if (stepModel.isLoading) {
            stepModel.subscribeToStatusUpdates(this)
        }
    }

    /**
     * Navigates to the next onboarding step with an empty string argument. The screen closes only
     * after navigation succeeds, so a failure keeps it open for a retry.
     */
    override fun onNextStep() {
        val job = lifecycleScope.launch {
            try {
                onboardingCoordinator.navigateNextStep(this@LiveSelfieActivity, "")
                finish()
            } catch (e: HttpError) {
                // A retry tries navigation again.
                if (showAlert(e, AlertStyle.Retry) == AlertResult.ACTION) {
                    onNextStep()
                }
            }
        }
        jobIdlingResource.track(job)
    }
}
