/*
 * Hosts the onboarding flow as a Compose navigation host whose first route comes from the step
 * link passed in the launching intent. On creation it plays a slide-in transition and subscribes
 * to the injected navigation handler's one-shot event streams. It turns those events into retry or
 * skip alerts, plain alerts, toasts, a finish broadcast or a tracking dialog. Keyboard inset
 * animation progress is exposed to the composition as a Flow through LocalInsetAnimationProgress.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import android.os.Build
import androidx.compose.runtime.compositionLocalOf
import app.ui2.ProvidingFragmentFactory
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import kotlinx.coroutines.flow.Flow
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionHelper
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.onboarding.domain.JsonHolder
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberUtils
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import java.io.Serializable
import javax.inject.Inject
import annotations.OnboardingScreen

/** The progress of the running keyboard animation, provided by the onboarding host. */
val LocalInsetAnimationProgress = compositionLocalOf(defaultFactory = MissingInsetAnimationProgress)

@AndroidEntryPoint
@OnboardingScreen
class OnboardingMainActivity : ProofOfIdReminderSummaryHiltBase(9) {

    private val viewModel: OnboardingMainViewModel by viewModels()

    // Read lazily on first use, which happens inside setContent; it is null when the extra is
    // missing or holds another type, because both branches return null rather than throwing.
    private val currentStep by lazy {
        val serializable: Serializable? =
            if (Build.VERSION.SDK_INT >= 33) {
                // The typed overload is only available from API 33, so older devices fall back to
                // the untyped lookup with a safe cast.
                intent.getSerializableExtra("CURRENT_STEP", OnboardingStepLink::class.java)
            } else {
                intent.getSerializableExtra("CURRENT_STEP") as? OnboardingStepLink
            }
        serializable as OnboardingStepLink?
    }

    @Inject
    lateinit var sideEffectHandler: OnboardingMainNavigation

    @Inject
    lateinit var trackingDialogHandler: TrackingPermissionHelper

    @Inject
    lateinit var navArgSerializer: JsonHolder

    // Reverses the enter animation from onCreate, so leaving slides the screen out the way it came
    // in.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enter transition; finish() plays the mirrored pair.
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // Side effects arrive as one-shot events; already handled ones are skipped
        sideEffectHandler.stepRequests.observe(this) { event ->
            event?.take()?.let { stepRequest ->
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so a pending alert is cancelled with the activity;
                    // the retry action runs only on ACTION, and any other result drops the
                    // request.
                    val result = showErrorAlert(error = stepRequest.error, AlertStyle.Retry)
                    if (result == AlertResult.ACTION) {
                        stepRequest.positiveAction()
                    }
                }
            }
        }
        sideEffectHandler.stepSelection.observe(this) { event ->
            event?.take()?.let { stepRequest ->
                lifecycleScope.launch {
                    val result = showErrorAlert(error = stepRequest.error, AlertStyle.Retry)
                    // Unlike stepRequests, dismissing with CANCEL here closes the whole onboarding
                    // screen, while other results leave it open.
                    when (result) {
                        AlertResult.ACTION -> stepRequest.positiveAction()
                        AlertResult.CANCEL -> finish()
                        else -> {}
                    }
                }
            }
        }

        // The error text is resolved against this activity's context before display, and no
        // callback follows the alert.
        sideEffectHandler.stepBack.observe(this) { event ->
            event?.take()?.let { errorMessage ->
                AlertUtils.showAlertAsync(this, message = errorMessage.unbox(this))
            }
        }

        sideEffectHandler.finishRequests.observe(this) { event ->
            event?.take()?.let {
                sendFinishOnboardingBroadcast()
            }
        }

        // The event payload becomes the shouldShow flag; the cast requires the activity's
        // fragmentFactory to be a ProvidingFragmentFactory, or it throws ClassCastException.
        sideEffectHandler.exitRequests.observe(this) { event ->
            event?.take()?.let { stopTrackingAfterExit ->
                trackingDialogHandler.showIfRequired(
                    activity = this,
                    providingFactory = fragmentFactory as ProvidingFragmentFactory,
                    shouldShow = stopTrackingAfterExit
                )
            }
        }

        sideEffectHandler.skipRequests.observe(this) { event ->
            event?.take()?.let {
                lifecycleScope.launch {
                    val result =
                        showErrorAlert(
                            error = UserPresentableException(getString(it.title)),
                            style = AlertStyle.Simple(it.buttonTitle),
                        )
                    // The step's action runs only when the alert ends with CANCEL; ACTION and
                    // other results leave the step untouched.
                    if (result == AlertResult.CANCEL) {
                        it.action()
                    }
                }
            }
        }

        // Text is unboxed with this context and shown with the duration carried by the event.
        sideEffectHandler.retryRequests.observe(this) { event ->
            event?.take()?.let { toastState ->
                Toast.makeText(this, toastState.text.unbox(this), toastState.duration).show()
            }
        }

        // Cold flow: the callback is installed on the decor view only while something collects it,
        // and a second collector replaces the first collector's callback.
        val insetAnimationProgress = callbackFlow {
            ViewCompat.setWindowInsetsAnimationCallback(
                window.decorView,
                InsetAnimationProgressCallback(this)
            )
            // Suspends until the collector is cancelled, so the callback can keep sending progress
            // values; the callback is unregistered when the collector goes away.
            awaitClose { ViewCompat.setWindowInsetsAnimationCallback(window.decorView, null) }
        }

        setContent {
            BuxTheme {
                CompositionLocalProvider(
                    LocalInsetAnimationProgress provides insetAnimationProgress
                ) {
                    // The route is looked up in the use case's routes with the possibly null step
                    // as key, so what an absent or unknown step yields depends on that map.
                    OnboardingNavHost(
                        navArgSerializer = navArgSerializer,
                        route = viewModel.navigationUseCase.routes[currentStep]
                    )
                }
            }
        }
    }

    companion object {
        const val defaultFlags = 0
    }
}
