/*
 * Turns an onboarding step link into the Intent that opens its screen, wrapped in
 * OnboardingActivity. Every call first lets GuestModeHandler react to the link. Links that are
 * keys of the route map all open OnboardingMainActivity. The others are matched one by one to
 * dedicated activities. ACCOUNT_CREATION goes through the checkpoint navigator. An unmatched link
 * yields null, which the coordinator treats as nothing to open.
 */
package com.tormetor.android.stocks.onboarding

import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointViewState
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingActivity
import com.tormetor.android.stocks.onboarding.kyc.applicant.ExistingApplicationActivity
import com.tormetor.android.stocks.onboarding.kyc.birthlocation.BirthLocationActivity
import com.tormetor.android.stocks.onboarding.liveselfie.LiveSelfieActivity
import com.tormetor.android.stocks.onboarding.pending.ApplicationPendingActivity
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberActivity
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationActivity
import com.tormetor.android.stocks.onboarding.proofofaddress.ProofOfAddressActivity
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdActivity
import com.tormetor.android.stocks.onboarding.signedagreements.SignedAgreementsLandingActivity
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberActivity
import com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingActivity
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainActivity
import app.onboarding.routes.OnboardingRouteMap

class OnboardingLinkRouter(
  private val context: Context,
  private val checkpointHandler: OnboardingCheckpointNavigator,
  private val guestModeHandler: GuestModeHandler,
  private val navigationUseCase: OnboardingRouteMap
) {
  fun resolveIntent(link: OnboardingStepLink): OnboardingActivity? {
    // Runs for every link, including those that end up resolving to null.
    guestModeHandler.disableGuestModeIfNeeded(link)

    // Branches are tested in order and the first match wins. Links matching none of them fall
    // through to null.
    return when {
      // This branch is checked before the dedicated ones. A link such as PROOF_OF_ID would open
      // OnboardingMainActivity instead of its own screen if it were a key of the route map.
      navigationUseCase.routes.keys.contains(link) -> {
        val intent = Intent(context, OnboardingMainActivity::class.java)
        // The receiving activity must read the step from this same "CURRENT_STEP" key.
        intent.putExtra("CURRENT_STEP", link)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.BIRTH_LOCATION -> {
        // Each dedicated branch builds its Intent through that activity's own createIntent, given
        // only the context.
        val intent = BirthLocationActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.APPLICANT -> {
        val intent = ExistingApplicationActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.PROOF_OF_ID -> {
        val intent = ProofOfIdActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.TRANSACTION_REPORTING -> {
        val intent = TransactionReportingActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.FINANCIAL_DETAILS -> {
        val intent = AppropriatenessLandingActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.TAX_NUMBER -> {
        val intent = TaxNumberActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.LIVE_SELFIE -> {
        val intent = LiveSelfieActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.PROOF_OF_ADDRESS -> {
        val intent = ProofOfAddressActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.PHONE_NUMBER -> {
        val intent = PhoneNumberActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.PHONE_VERIFICATION -> {
        val intent = PhoneVerificationActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.SIGNED_AGREEMENTS -> {
        val intent = SignedAgreementsLandingActivity.createIntent(context)
        OnboardingActivity(intent)
      }
      link == OnboardingStepLink.ACCOUNT_CREATION -> {
        // The checkpoint is given four progress steps, each marked COMPLETE: personal details,
        // proof of ID, financial knowledge and confirmations.
        val unavailableSteps = listOf(
          OnboardingCheckpointViewState(
            ProgressStep.PERSONAL_DETAILS,
            ProgressStepStatus.COMPLETE
          ),
          OnboardingCheckpointViewState(ProgressStep.PROOF_OF_ID, ProgressStepStatus.COMPLETE),
          OnboardingCheckpointViewState(
            ProgressStep.FINANCIAL_KNOWLEDGE,
            ProgressStepStatus.COMPLETE
          ),
          OnboardingCheckpointViewState(ProgressStep.CONFIRMATIONS, ProgressStepStatus.COMPLETE)
        )

        // The pending-application Intent is handed to the checkpoint navigator along with the
        // resources and statuses. createExploreIntent may return null; then let is skipped, the
        // branch yields null, and no screen is opened.
        checkpointHandler.createExploreIntent(
          navIconRes = R.drawable.ic_back_arrow,
          titleRes = R.string.onboarding_checkpoint_pending_title,
          descriptionRes = R.string.onboarding_checkpoint_pending_description,
          intent = ApplicationPendingActivity.createIntent(context),
          currentStatus = unavailableSteps
        )?.let(::OnboardingActivity)
      }
      link == OnboardingStepLink.ACCOUNT_CREATED -> {
        // Unlike the other dedicated branches, this one passes a flag along with the context to
        // the factory.
        OnboardingActivity(DepositLandingActivity.createIntent(context, false))
      }
      else -> null
    }
  }
}
