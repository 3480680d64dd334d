/*
 * Shows a status screen for the single ProofOfIdStatus passed in the launching intent. The title,
 * description, button label, icon and chat-support visibility are each chosen from that status and
 * handed to the view binder once, when it is created. While the status is pending and the screen
 * is resumed, a handler on the shared ProofOfIdModel turns the next check event into this
 * activity's result and closes the screen. The handler is removed on pause, so events only arrive
 * while the screen is in the foreground.
 */
package com.tormetor.android.stocks.app.onboarding.proofofid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import cc.ProofOfIdViewBinder
import com.tormetor.android.stocks.R
import da.BaseOnboardingActivity
import da.OnboardingScreen
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdModel

@OnboardingScreen
internal class ProofOfIdStatusActivity : BaseOnboardingActivity() {

    /**
     * Lateinit, so it must be assigned before onResume or onPause runs; reading it earlier throws.
     */
    lateinit var proofOfIdModel: ProofOfIdModel

    /**
     * Read once, on first use; the cast throws if the extra is missing or is not a
     * ProofOfIdStatus.
     */
    private val status: ProofOfIdStatus by lazy {
        intent.getSerializableExtra(EXTRA_STATUS) as ProofOfIdStatus
    }

    /**
     * ACCEPTED gets empty strings here and in description() and title(); only the icon differs for
     * that status.
     */
    private fun actionButtonTitle(): String = when (status) {
        ProofOfIdStatus.PENDING -> getString(R.string.onboarding_proof_of_id_id_check_in_progress_button)
        ProofOfIdStatus.ACCEPTED -> ""
        ProofOfIdStatus.REJECTED -> getString(R.string.common_retry)
    }

    private fun description(): String = when (status) {
        ProofOfIdStatus.PENDING -> getString(R.string.onboarding_proof_of_id_id_check_in_progress_description)
        ProofOfIdStatus.ACCEPTED -> ""
        ProofOfIdStatus.REJECTED -> getString(R.string.onboarding_proof_of_id_id_check_rejected_description)
    }

    private fun title(): String = when (status) {
        ProofOfIdStatus.PENDING -> getString(R.string.onboarding_proof_of_id_id_check_in_progress_title)
        ProofOfIdStatus.ACCEPTED -> ""
        ProofOfIdStatus.REJECTED -> getString(R.string.onboarding_proof_of_id_id_check_rejected_title)
    }

    private fun icon(): Int = when (status) {
        ProofOfIdStatus.PENDING -> R.drawable.ic_illustrations_almost_done
        ProofOfIdStatus.ACCEPTED -> R.drawable.ic_onboarding_tick
        ProofOfIdStatus.REJECTED -> R.drawable.ic_onboarding_cross
    }

    /**
     * Chat support is shown unless the check was accepted.
     */
    private fun isChatSupportVisible(): Boolean = when (status) {
        ProofOfIdStatus.ACCEPTED -> false
        ProofOfIdStatus.PENDING -> true
        ProofOfIdStatus.REJECTED -> true
    }

    /**
     * The binder gets onActionButtonClick as its button callback, and each display property is
     * filled from the current status.
     */
    override fun createViewBinder() = ProofOfIdViewBinder(::onActionButtonClick).apply {
        chatSupportVisible = this@ProofOfIdStatusActivity.isChatSupportVisible()
        title = this@ProofOfIdStatusActivity.title()
        description = this@ProofOfIdStatusActivity.description()
        actionButtonTitle = this@ProofOfIdStatusActivity.actionButtonTitle()
        icon = this@ProofOfIdStatusActivity.icon()
    }

    /**
     * Every finish plays this slide-out, unless a caller overrides the transition right after it,
     * as the onResume handler does.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onActionButtonClick() = if (status == ProofOfIdStatus.PENDING) {
        // While the check is pending, the onboarding flow is closed instead of going back.
        closeOnboardingFlow()
    } else {
        // A rejected or accepted status just closes this screen, returning to the previous one
        // with no result set, so the result stays RESULT_CANCELED.
        finish()
    }

    /**
     * The default back handling runs first and finishes this activity, then the rest of the
     * onboarding flow is closed as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeOnboardingFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Clears the handler so model events are not delivered while paused; onResume registers it
     * again.
     */
    override fun onPause() {
        super.onPause()
        proofOfIdModel.eventHandler = null
    }

    override fun onResume() {
        super.onResume()
        // Only a pending status listens for events; accepted or rejected screens wait for user
        // input.
        if (status == ProofOfIdStatus.PENDING) {
            // The received ProofOfIdEvent is returned under the same EXTRA_STATUS key that carries
            // a ProofOfIdStatus on the way in.
            proofOfIdModel.eventHandler = { event ->
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply { putExtra(EXTRA_STATUS, event) }
                )
                finish()
                overridePendingTransition(0, 0) // Finish without a transition animation
            }
        }
    }

    internal companion object IntentFactory {

        /**
         * One key for both directions: the input status and the returned event.
         */
        const val EXTRA_STATUS = "STATUS"

        fun newIntent(context: Context, status: ProofOfIdStatus) = Intent(context, ProofOfIdStatusActivity::class.java)
            .putExtra(EXTRA_STATUS, status)
    }
}
