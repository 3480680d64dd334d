/*
 * Shows the email confirmation step of KYC onboarding as a Compose screen and turns the view
 * model's states into side effects. onCreate sets the content, starts collecting viewModel.state,
 * plays the enter animation and sends a screen view event. The composable reads the same state
 * flow, plus verifiedState, while the collector shows dialogs or navigates. Button copy comes from
 * leanplumManager, with string resources as fallbacks. The email shown and used in messages is
 * read from the intent extra that newIntent writes.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.email

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.LeanplumManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.common.BoxedString
import com.leanplum.Var
import composables.EmailConfirmationComposable
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import coordinator.OnboardingScreen
import emailconfirmation.EmailConfirmationState
import com.tormetor.android.stocks.onboarding.ui.email.confirmation.EmailConfirmationViewModel
import extensions.getStringOrLog
import extensions.unbox
import intents.IntentChooserHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import leanplumcopy.LeanplumCopyKeys
import steps.StepModel
import theme.BuxTheme
import theme.ProvideThemeStatusBar
import v7.AlertDialogs

@OnboardingScreen
internal class EmailConfirmationActivity : StocksActivity() {

  @Inject lateinit var stepModel: StepModel
  /**
   * Passed to the composable as well as serving as this activity's onboarding step.
   */
  override val onboardingStep: OnboardingStep = OnboardingStep.KYC

  @Inject lateinit var analyticsManager: AnalyticsManager
  @Inject lateinit var intentChooserHelper: IntentChooserHelper
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var leanplumManager: LeanplumManager
  @Inject lateinit var onboardingCoordinator: OnboardingCoordinator

  /**
   * Read lazily so the intent exists by first use; the key must match the one newIntent writes.
   */
  private val email by lazy { intent.getStringOrLog(EMAIL) }
  private val viewModel by viewModels<EmailConfirmationViewModel> { viewModelFactory }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    setContent()
    setupStates()
    // Enter animation; finish plays the mirrored exit pair.
    overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
    analyticsManager.sendEvent(AnalyticsEvents.ScreenViewEvent())
  }

  /**
   * Each handler runs inside the collector, so the next state is handled only after the current
   * one returns; the error handlers wait for the alert's chosen action.
   */
  private fun setupStates() {
    lifecycleScope.launch {
      viewModel.state.collect {
        when (it) {
          is EmailConfirmationState.ErrorState -> setupErrorState(it.error)
          is EmailConfirmationState.MailResentState -> setupMailResentState()
          is EmailConfirmationState.ResendErrorState -> setupResendErrorState(it.error, it.email)
          is EmailConfirmationState.VerifiedState -> setupVerifiedState()
        }
      }
    }
  }

  private fun setContent() {
    setContent {
      BuxTheme {
        ProvideThemeStatusBar {
          val state by viewModel.state.collectAsState()
          val verifiedState by viewModel.verifiedState.collectAsState()
          EmailConfirmationComposable(
            screenState = state,
            verified = verifiedState,
            email = email,
            onboardingStep = onboardingStep,
            title = getLeanplumCopy(LeanplumCopyKeys.title, R.string.onboarding_email_confirmation_title),
            description = getLeanplumCopy(
              LeanplumCopyKeys.description,
              R.string.onboarding_email_confirmation_bottom_description
            ),
            primaryCTA = getLeanplumCopy(
              LeanplumCopyKeys.primaryAction,
              R.string.onboarding_email_confirmation_open_generic_mail_button
            ),
            secondaryCTA = getLeanplumCopy(
              LeanplumCopyKeys.secondaryAction,
              R.string.onboarding_email_confirmation_resend_button
            ),
            onBackClick = ::onBackPressed,
            onEmailClientClick = ::openEmailClient,
            onResendEmailClick = ::resendMail,
          )
        }
      }
    }
  }

  /**
   * Wraps the fallback resource id as BoxedString.Simple for leanplumManager and unboxes the
   * result to a String.
   */
  private fun getLeanplumCopy(key: Var<String>, default: Int): String {
    return unbox(leanplumManager.valueOrDefault(key, BoxedString.Simple(default)))
  }

  private fun openEmailClient() {
    analyticsManager.sendEvent(AnalyticsEvents.OpenEmailClientEvent())
    intentChooserHelper.openEmailClient(this)
  }

  /**
   * The email comes from the composable's callback, not from the intent field.
   */
  private fun resendMail(email: String) {
    analyticsManager.sendEvent(AnalyticsEvents.ResendMailEvent())
    viewModel.resendEmail(email)
  }

  /**
   * Moves on to the next onboarding step, with this activity as the navigation context, inside
   * manageCoroutine.
   */
  private fun setupVerifiedState() {
    manageCoroutine {
      onboardingCoordinator.navigateNextStep(this@EmailConfirmationActivity)
    }
  }

  /**
   * Formats the intent's email into the confirmation description as the alert message.
   */
  private fun setupMailResentState() {
    AlertDialogs.showAlertAsync(
      this,
      message = getString(R.string.onboarding_email_confirmation_description, email)
    )
  }

  private suspend fun setupErrorState(httpError: HttpError) {
    // Only the alert's ACTION result re-checks verification; any other result leaves the screen as
    // it is.
    when (showErrorAlert(httpError, AlertStyle.Retry)) {
      AlertAction.ACTION -> viewModel.checkIsVerified()
      else -> Unit
    }
  }

  private suspend fun setupResendErrorState(httpError: HttpError, email: String) {
    // Errors with this code end here without showing any alert.
    if (httpError.errorCode == "BOS_102") return

    when (showErrorAlert(httpError, AlertStyle.Retry)) {
      // Retrying reuses the email carried by the error state.
      AlertAction.ACTION -> viewModel.resendEmail(email)
      else -> Unit
    }
  }

  /**
   * The exit animation is set after super.finish so it replaces the default close transition.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
  }

  companion object {

    private const val EMAIL = "EMAIL"

    /**
     * Builds the launch intent with the email under the EMAIL key that the lazy email field reads.
     */
    fun newIntent(context: Context, email: String): Intent {
      return Intent(context, EmailConfirmationActivity::class.java).apply {
        putExtra(EMAIL, email)
      }
    }
  }
}
