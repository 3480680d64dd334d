/*
 * Moves the user to the right onboarding screen. navigateNextStep asks Onboarding for the current
 * step. On an HTTP 404 error, or when the answer is null, it fetches a step through
 * startApplication instead. Every path ends in navigateTo. navigateTo first requires a PIN, then
 * clears proof-of-ID reminders unless the next link is PROOF_OF_ID. It routes the link through
 * OnboardingLinkRouter and may then open a completion screen carrying the given content.
 */
package com.tormetor.android.stocks.onboarding

import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.enums.OnboardingStepCompletionState
import com.tormetor.android.stocks.onboarding.pincode.PinCodeActivity
import com.tormetor.android.stocks.onboarding.pincode.PinCodeHelper
import com.tormetor.android.stocks.onboarding.sdk.Onboarding
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.stepcompletion.StepCompletionActivity
import app.onboarding2.OnboardingStepResolver
import session.hasPin
import reminders.ProofOfIdReminderUseCase
import reminders.ProofOfIdReminderUseCaseImpl

class OnboardingCoordinator(
  val onboarding: Onboarding,
  private val pinCodeHandler: PinCodeHelper,
  private val linkRouter: OnboardingLinkRouter,
  completionStateStore: LeanplumManagerImpl,
  proofOfIdReminderUseCase: ProofOfIdReminderUseCaseImpl,
) {
  /**
   * Constructor arguments are stored under their interface types. The reminder use case is cast
   * back to its implementation inside navigateTo to reach its datastoreHandler.
   */
  private val completionStateStore: CrmEventListener = completionStateStore
  private val proofOfIdReminderUseCase: ProofOfIdReminderUseCase = proofOfIdReminderUseCase

  /**
   * errorCode is compared as the string "404". Any other HttpError, and any other exception,
   * propagates to the caller.
   */
  suspend fun navigateNextStep(context: StocksBaseActivity, content: String = "") {
    try {
      requestCurrentStep(context, content)
    } catch (e: HttpError) {
      // No current step yet: start a new application
      when (e.errorCode) {
        "404" -> startApplication(context)
        else -> throw e
      }
    }
  }

  /**
   * Returns without opening any step when there is no PIN, when description is null, or when it
   * has no next href.
   */
  suspend fun navigateTo(description: StepDescription<*, *>?, context: Context, content: String = "") {
    // The PIN comes first: without one the user creates it before any step is shown.
    if (!pinCodeHandler.userSession.hasPin()) {
      pinCodeHandler.logout()
      context.startActivity(PinCodeActivity.createIntent(context, null, false))
      return
    }

    val stepLink = description?.links?.next?.href ?: return

    // Every next link except PROOF_OF_ID wipes all stored reminders.
    if (stepLink != OnboardingStepLink.PROOF_OF_ID) {
      (proofOfIdReminderUseCase as ProofOfIdReminderUseCaseImpl).datastoreHandler.clearAllReminders()
    }

    // If the router knows no screen for the link, nothing is started and the completion check
    // below is skipped.
    val activity = linkRouter.resolveIntent(stepLink) ?: return
    context.startActivity(activity.intent)

    val completionState = OnboardingStepResolver().resolveCompletionState(completionStateStore)
    // Both conditions are needed. For example, a non-default state with content "  " is blank, so
    // no completion screen is opened.
    if (completionState != OnboardingStepCompletionState.Default && content.isNotBlank()) {
      val intent = Intent(context, StepCompletionActivity::class.java)
      intent.putExtra("EXTRA_MESSAGE", content)
      context.startActivity(intent)
    }
  }

  suspend fun requestCurrentStep(context: StocksBaseActivity, content: String) {
    // A null answer is treated like a missing application, so a new one is started.
    val description = onboarding.requestCurrentStep()
    if (description == null) {
      startApplication(context)
    } else {
      navigateTo(description, context, content)
    }
  }

  /**
   * No content is passed here, so the default "" keeps navigateTo from opening the completion
   * screen on this path.
   */
  suspend fun startApplication(context: Context) {
    val description = onboarding.fetchStep()
    navigateTo(description, context)
  }
}
