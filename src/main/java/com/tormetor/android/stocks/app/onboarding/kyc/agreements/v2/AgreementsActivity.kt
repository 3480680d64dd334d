/*
 * Shows the KYC agreements onboarding step as a Compose screen and passes user actions to
 * AgreementsViewModel. onCreate sets the composable content, starts collecting the view model's
 * event flow, and then asks the view model to set up the step with the injected
 * AgreementsStepHandler. Screen texts come from Leanplum variables, falling back to string
 * resources. List items, loading state and icon state are collected from view model flows. A
 * Finished event closes the screen and hands navigation to the onboarding coordinator, while an
 * Error event shows a retry alert.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.agreements.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent as setComposeContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep2
import com.tormetor.android.stocks.app.onboarding.kyc.agreements.AgreementsStepHandler
import com.tormetor.android.stocks.app.pdf.PdfViewActivity
import com.tormetor.android.stocks.common.BoxedString
import com.tormetor.android.stocks.domain.model.onboarding.AgreementType
import com.leanplum.Var
import javax.inject.Inject
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboarding.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import theme.BuxTheme
import theme.ProvideThemeStatusBar
import agreements.AgreementsEvent
import com.tormetor.android.stocks.onboarding.ui.agreements.AgreementsViewModel
import boxing.BoxedStringUnboxer
import variables.AgreementsVariables
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.LeanplumManager
import composables.AgreementsComposable

@OnboardingScreen
class AgreementsActivity : StocksActivity() {

  companion object {

    /**
     * Builds a plain explicit intent with no extras, so everything the screen shows comes from the
     * view model and Leanplum.
     */
    fun newIntent(context: Context): Intent {
      return Intent(context, AgreementsActivity::class.java)
    }
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject
  lateinit var analyticsManager: AnalyticsManager
  @Inject
  lateinit var onboardingCoordinator: OnboardingCoordinator
  @Inject
  lateinit var agreementsStepHandler: AgreementsStepHandler
  @Inject
  lateinit var leanplumManager: LeanplumManager

  /**
   * Resolved lazily on first access through viewModelFactory, so the factory must already be
   * injected when the view model is first read.
   */
  private val viewModel: AgreementsViewModel by viewModels { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Paired with the override in finish(), which plays the mirrored transition when the screen
    // closes.
    overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
    setContent()
    // The event collector is registered before setupStep starts the step.
    setupStates()
    viewModel.setupStep(agreementsStepHandler)

    analyticsManager.sendEvent(AnalyticsEvents.AgreementsScreenViewed())
  }

  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
  }

  // Resolves a Leanplum variable, falling back to the given string resource.
  private fun LeanplumManager.getValueOrDefault(variable: Var<String>, defaultResId: Int): String =
    BoxedStringUnboxer.unbox(this@AgreementsActivity, valueOrDefault(variable, BoxedString.Simple(defaultResId)))

  /**
   * Only logs the tap and starts submission. The result comes back later as an AgreementsEvent on
   * viewModel.state.
   */
  private fun onActionClick() {
    analyticsManager.sendEvent(AnalyticsEvents.AgreementsActionTapped())
    viewModel.submitAgreements()
  }

  private fun onAgreementClick(
    title: String,
    url: String,
    type: AgreementType
  ) {
    analyticsManager.sendEvent(AnalyticsEvents.AgreementTapped(type))
    // Opens the agreement's url in the PDF viewer with its title. This activity stays underneath,
    // so Back returns here.
    startActivity(PdfViewActivity.newIntent(this@AgreementsActivity, url, title))
  }

  /**
   * Each collectAsState recomposes the content when its flow emits. The Leanplum lookups are
   * inside this block, so they are read again on every recomposition.
   */
  private fun setContent() = setComposeContent {
    BuxTheme {
      ProvideThemeStatusBar {
        val agreements by viewModel.agreements.collectAsState()
        val loadingState by viewModel.loadingState.collectAsState()
        val iconState by viewModel.iconState.collectAsState()
        AgreementsComposable(
          title = leanplumManager.getValueOrDefault(
            AgreementsVariables.Title,
            R.string.onboarding_agreements_v2_title
          ),
          description = leanplumManager.getValueOrDefault(
            AgreementsVariables.Description,
            R.string.onboarding_agreements_v2_description
          ),
          disclaimer = leanplumManager.getValueOrDefault(
            AgreementsVariables.Disclaimer,
            R.string.onboarding_agreements_v2_disclaimer
          ),
          action = leanplumManager.getValueOrDefault(
            AgreementsVariables.Action,
            R.string.onboarding_agreements_v2_action
          ),
          step = OnboardingStep2.KYC,
          items = agreements,
          loadingState = loadingState,
          iconState = iconState,
          onBack = ::onBackPressed,
          onActionClick = ::onActionClick,
          onAgreementClick = ::onAgreementClick,
        )
      }
    }
  }

  private fun setupStates() {
    // launchWhenStarted suspends the collector while the activity is below STARTED, so alerts and
    // navigation only run while the screen is visible.
    lifecycleScope.launchWhenStarted {
      viewModel.state.collect { agreementsEvent ->
        when (agreementsEvent) {
          is AgreementsEvent.Error -> setupErrorState(agreementsEvent.error)
          is AgreementsEvent.Finished -> setupFinishedStepState(agreementsEvent.stepDescription)
        }
      }
    }
  }

  private fun setupErrorState(error: StepDescriptionEvent.Error) {
    manageCoroutine {
      // ACTION retries by fetching the step again, CANCEL closes the screen, and any other result
      // leaves the screen unchanged.
      when (showErrorAlert(error.httpError, AlertStyle.Retry)) {
        AlertAction.ACTION -> viewModel.fetchStep()
        AlertAction.CANCEL -> finish()
        else -> Unit
      }
    }
  }

  private fun setupFinishedStepState(description: StepDescription<*, *>) {
    // The screen is finished before navigating, but this activity is still passed to the
    // coordinator as the context to navigate from.
    finish()
    onboardingCoordinator.navigateTo(description, this)
  }
}
