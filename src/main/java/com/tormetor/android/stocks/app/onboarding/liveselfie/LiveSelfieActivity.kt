/*
 * Runs the live selfie onboarding step. Step description events from the step handler arm the
 * continue button once Ixsafen data is ready, and pressing it asks for camera permission if needed
 * and then launches the face capture. When capture completes, the step is finalized and a loading
 * dialog is shown while the screen is subscribed to status updates. The accepted or rejected
 * callback finishes that dialog, and its fragment result then either navigates to the next step or
 * closes the flow. The shouldSubscribe flag is set by showLoadingScreen and cleared by the two
 * status callbacks, so onResume resubscribes only while a verdict is still pending.
 */
package com.tormetor.android.stocks.app.onboarding.liveselfie

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.IxsafenInfo
import com.tormetor.android.onboarding.domain.step.liveSelfie.LiveSelfieStatusListener
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.liveselfie.di.LiveSelfieStepHandler
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder.FaceCaptureStepBuilder
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import javax.inject.Inject
import onboarding.BaseOnboardingActivity
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboarding.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import loading.LoadingDialogFragment
import stepmodel.StepModel
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import onfidoresult.handleActivityResult
import viewbinder.ProofOfIdViewBinder

/**
 * Onboarding screen for the live selfie step. It runs the Ixsafen face capture, finalizes the step,
 * then waits on status updates before moving to the next step.
 */
@OnboardingScreen
class LiveSelfieActivity : BaseOnboardingActivity(), LiveSelfieStatusListener {

    /**
     * Assigned in onCreate, and it must be set before startIxsafenFlow or onActivityResult reads
     * it.
     */
    private lateinit var ixsafen: Ixsafen

    @Inject
    lateinit var stepModel: StepModel

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var liveSelfieStepHandler: LiveSelfieStepHandler

    override val onboardingStep: OnboardingStep = OnboardingStep.DEPOSIT_SELFIE_ADDRESS
    /**
     * Starts as a no-op, so the action button does nothing until a finished step description with
     * Ixsafen data arrives.
     */
    private var actionButtonCallback: () -> Unit = {}
    /**
     * Holds the deferred capture launch while the camera permission dialog is open. It is not
     * reset after use, so a later grant runs the last stored launch.
     */
    private var cameraPermissionAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ixsafen = IxsafenFactory.create(this).client

        // Every step description event from the handler is routed to handleStepDescription, which
        // decides between retrying, waiting and arming the button.
        liveSelfieStepHandler.setOnStepDescriptionEventHandler { stepDescriptionEvent -> handleStepDescription(stepDescriptionEvent) }
        analyticsManager.sendEvent(AnalyticsEvents.LiveSelfieEvent())
    }

    override fun onActionButtonClick() {
        actionButtonCallback()
    }

    override fun createViewBinder() = ProofOfIdViewBinder(::onActionButtonClick).apply {
        title = getString(R.string.onboarding_live_selfie_intro_title)
        description = getString(R.string.onboarding_live_selfie_intro_description)
        actionButtonTitle = getString(R.string.common_continue)
        icon = R.drawable.ic_illustrations_take_selfie
        isChatSupportVisible = true
    }

    /**
     * Loading events are ignored. An Error shows a retry alert, where ACTION fetches the step
     * again and CANCEL closes the screen. A Success either goes straight to waiting on status,
     * when inProgress is true, or arms the button with the returned Ixsafen data.
     */
    private fun handleStepDescription(stepDescriptionEvent: StepDescriptionEvent<IxsafenInfo, NoConfig>) {
        when (stepDescriptionEvent) {
            is StepDescriptionEvent.Loading -> Unit
            is StepDescriptionEvent.Error -> {
                manageCoroutine {
                    val action = showErrorAlert(stepDescriptionEvent.httpError, AlertStyle.Retry)
                    when (action) {
                        AlertAction.ACTION -> liveSelfieStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                        else -> { /* Currently no other actions */ }
                    }
                }
            }
            is StepDescriptionEvent.Success -> {
                if (stepDescriptionEvent.stepDescription.inProgress) {
                    showLoadingScreen()
                } else {
                    viewBinder.isLoading = false
                    // If data is null, the button keeps whatever callback it had before, which is
                    // the initial no-op on a first load.
                    stepDescriptionEvent.stepDescription.data?.let { startProofOfIdFlow ->
                        actionButtonCallback = {
                            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PERMISSION_DENIED) {
                                // The permission result arrives asynchronously, so the launch is
                                // stored on the next line and is run from
                                // onRequestPermissionsResult only if the user grants access.
                                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), PERM_REQUEST_CODE)
                                cameraPermissionAction = { startIxsafenFlow(startProofOfIdFlow) }
                            } else {
                                startIxsafenFlow(startProofOfIdFlow)
                            }
                        }
                    }
                    // Runs on every finished Success, including one without data.
                    setupBackButton()
                }
            }
        }
    }

    /**
     * Finishes only after navigation succeeds. On an HttpError, choosing retry calls this method
     * again, and any other choice leaves the user on this screen.
     */
    private fun onNextStep() {
        manageCoroutine {
            try {
                onboardingCoordinator.navigateNextStep(this@LiveSelfieActivity)
                finish()
            } catch (error: HttpError) {
                val action = showErrorAlert(error, AlertStyle.Retry)
                when (action) {
                    AlertAction.ACTION -> onNextStep()
                    else -> { /* Currently no other actions */ }
                }
            }
        }
    }

    /**
     * The view shows loading before the finalize request. The loading screen appears only if
     * finalizeStep returns without an HttpError, and an error clears the loading state before the
     * retry alert.
     */
    private fun onUserCompletedIxsafen() {
        viewBinder.isLoading = true
        manageCoroutine {
            try {
                stepModel.finalizeStep()
                showLoadingScreen()
            } catch (err: HttpError) {
                viewBinder.isLoading = false
                when (showErrorAlert(err, AlertStyle.Retry)) {
                    AlertAction.ACTION -> onUserCompletedIxsafen()
                    else -> { /* Currently no other actions */ }
                }
            }
        }
    }

    private fun setupBackButton() {
        // With no previous step to go back to, the up arrow is replaced by a close icon.
        if (!liveSelfieStepHandler.hasPreviousLink()) {
            viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
        }
    }

    private fun showLoadingScreen() {
        // The flag is set before subscribing so that, after a pause and unsubscribe, onResume
        // knows to subscribe again.
        stepModel.shouldSubscribe = true
        stepModel.subscribeToStatusUpdates(this)
        val loadingDialogFragment = fragmentFactory.instantiate(classLoader, LoadingDialogFragment::class.java.name) as LoadingDialogFragment
        loadingDialogFragment.arguments = LoadingDialogFragment.getArgumentBundle(R.string.onboarding_live_selfie_waiting_wait)
        // The listener is tied to this activity's lifecycle, and the dialog's outcome is read from
        // the result bundle under DIALOG_BUNDLE_KEY.
        supportFragmentManager.setFragmentResultListener(FULL_LOADING_REQUEST, this) { _, bundle ->
            handleLoadingScreenResult(bundle.get(DIALOG_BUNDLE_KEY))
        }
        loadingDialogFragment.show(supportFragmentManager, LOADING_FRAGMENT_TAG)
    }

    private fun handleLoadingScreenResult(result: Any?) {
        // The result is untyped. Only the two LoadingResult values act, and null or anything else
        // is ignored.
        when (result) {
            LoadingDialogFragment.LoadingResult.SUCCESS -> onNextStep()
            LoadingDialogFragment.LoadingResult.CLOSE -> closeOnboardingFlow()
            else -> { /* no op */ }
        }
    }

    private fun startIxsafenFlow(info: IxsafenInfo) {
        val startProofOfIdToken = info.ixsafenSdkToken
        // The custom flow has a single photo face capture step with its intro screen turned off.
        val faceCaptureStep = FaceCaptureStepBuilder.forPhoto().withIntro(false).build()
        val ixsafenConfig = IxsafenConfig.builder(this)
            .withSDKToken(startProofOfIdToken)
            .withCustomFlow(arrayOf<FlowStep>(faceCaptureStep))
            .build()
        // The result comes back through onActivityResult, which hands only the result code and
        // data to the Ixsafen handler.
        ixsafen.startActivityForResult(this, 2, ixsafenConfig)
    }

    /**
     * The request code is passed only to super. Every result goes to the Ixsafen handler, where an
     * error refetches the step, which re-arms the button through handleStepDescription.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(ixsafen, resultCode, data) {
            onError { liveSelfieStepHandler.fetchStep() }
            onUserCompleted { onUserCompletedIxsafen() }
        }
    }

    override fun onBackPressed() {
        // super is not called, so leaving the screen is entirely up to the step handler.
        liveSelfieStepHandler.handleBackButton()
    }

    override fun onAccepted() {
        (supportFragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG) as? LoadingDialogFragment)?.finishLoading(
            getString(R.string.onboarding_live_selfie_waiting_finished),
            true
        )
        stepModel.shouldSubscribe = false
    }

    override fun onRejected() {
        (supportFragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG) as? LoadingDialogFragment)?.finishLoading(
            "", false
        )
        stepModel.shouldSubscribe = false
    }

    override fun onPause() {
        super.onPause()
        stepModel.unsubscribeFromStatusUpdates()
    }

    override fun onResume() {
        super.onResume()
        if (stepModel.shouldSubscribe) stepModel.subscribeToStatusUpdates(this)
    }

    override fun finish() {
        // The exit animation mirrors the enter transition set in onCreate.
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code with a first result of granted runs the stored launch. A denial
        // leaves it stored, and the next button press asks again.
        if (requestCode == PERM_REQUEST_CODE && grantResults.isNotEmpty() &&
            grantResults[0] == PERMISSION_GRANTED
        ) {
            cameraPermissionAction?.invoke()
        }
    }

    companion object {

        private const val PERM_REQUEST_CODE = 1
        /**
         * Used both to show the loading dialog and to find it again in onAccepted and onRejected.
         */
        private const val LOADING_FRAGMENT_TAG = "loading_frag_tag"
        /**
         * The fragment result key the activity listens on for the loading dialog's outcome.
         */
        private const val FULL_LOADING_REQUEST = "FULL_LOADING_REQUEST"
        private const val DIALOG_BUNDLE_KEY = "DIALOG_BUNDLE_KEY"

        fun newIntent(context: Context): Intent = Intent(context, LiveSelfieActivity::class.java)
    }
}
