/*
 * Shows one of three deposit outcomes, chosen by the Status enum carried in the launching intent.
 * newIntent stores the status as an extra, the activity reads it back lazily, and createViewBinder
 * fills the title, texts and button labels from it through one when-expression per field. The left
 * button and the back press both lead to finish, which plays a slide-out animation, while the
 * top-right button closes the onboarding flow only for CANCELLED.
 */
package com.tormetor.android.stocks.app.onboarding.deposit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.onboarding.deposit.PaymentStatusActivity.Status.CANCELLED
import com.tormetor.android.stocks.app.onboarding.deposit.PaymentStatusActivity.Status.DECLINED
import com.tormetor.android.stocks.app.onboarding.deposit.PaymentStatusActivity.Status.NAME_MATCH_FAILED
import binder.ProofOfIdViewBinder
import screen.BaseOnboardingActivity
import screen.OnboardingScreen

/**
 * Shows the outcome of a failed, cancelled or name-mismatched deposit and the possible next steps.
 */
@OnboardingScreen
class PaymentStatusActivity : BaseOnboardingActivity() {

    /**
     * The when-expressions below that return values must stay exhaustive, so adding a constant
     * forces each text and label choice to be updated.
     */
    enum class Status { DECLINED, CANCELLED, NAME_MATCH_FAILED }

    companion object {
        const val EXTRA_STATUS = "STATUS"

        /**
         * Enums are Serializable, so the status travels under EXTRA_STATUS; statusLazy casts that
         * extra without a null check, so the activity must be started with it present.
         */
        fun newIntent(context: Context, status: Status): Intent {
            val intent = Intent(context, PaymentStatusActivity::class.java)
            intent.putExtra(EXTRA_STATUS, status)
            return intent
        }
    }

    /**
     * Wires the left button to onActionButtonClick and the right one to onRightButtonClick, then
     * fills every text field from status; the icon is the same cross for all three cases.
     */
    override fun createViewBinder(): ProofOfIdViewBinder {
        return ProofOfIdViewBinder(
            onLeftButtonClick = ::onActionButtonClick,
            onRightButtonClick = ::onRightButtonClick
        ).apply {
            isChatSupportVisible = true
            title = title()
            description = description()
            bottomDescription = bottomDescription()
            actionButtonTitle = actionButtonTitle()
            topRightButton = topActionButton()
            icon = icon()
        }
    }

    /**
     * Read on first access rather than at construction, because an activity's intent is not
     * available until it is attached; a missing or non-Status extra makes the cast throw.
     */
    private val statusLazy = lazy { intent.getSerializableExtra(EXTRA_STATUS) as Status }
    private val status: Status by statusLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Colours the warning text, and sets the separator's top margin only if its layout params
        // support margins; getDimension gives pixels as a float, truncated by toInt.
        viewBinding.warningText.setTextColor(ContextCompat.getColor(this, R.color.warning))

        (viewBinding.separatedView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            resources.getDimension(R.dimen.margin_separation).toInt()
    }

    private fun title() = when (status) {
        NAME_MATCH_FAILED -> getString(R.string.onboarding_account_name_matching_failure_title)
        DECLINED -> getString(R.string.onboarding_deposit_failure_title)
        CANCELLED -> getString(R.string.onboarding_deposit_cancelled_title)
    }

    private fun description() = when (status) {
        NAME_MATCH_FAILED -> getString(R.string.onboarding_account_name_matching_failure_description)
        DECLINED -> getString(R.string.onboarding_deposit_failure_description)
        CANCELLED -> getString(R.string.onboarding_deposit_cancelled_description)
    }

    /**
     * Empty for DECLINED and CANCELLED, so only a name mismatch fills the bottom warning.
     */
    private fun bottomDescription() = when (status) {
        NAME_MATCH_FAILED -> getString(R.string.onboarding_account_name_matching_failure_warning)
        DECLINED, CANCELLED -> ""
    }

    private fun actionButtonTitle(): String = when (status) {
        NAME_MATCH_FAILED, DECLINED -> getString(R.string.common_continue)
        CANCELLED -> getString(R.string.common_retry)
    }

    private fun icon() = R.drawable.ic_onboarding_cross

    /**
     * Empty for NAME_MATCH_FAILED and DECLINED; only CANCELLED shows this button, and
     * onRightButtonClick reacts only in that case.
     */
    private fun topActionButton(): String = when (status) {
        NAME_MATCH_FAILED, DECLINED -> ""
        CANCELLED -> getString(R.string.onboarding_deposit_error_later)
    }

    /**
     * Every status currently finishes the activity, so the user returns to the previous screen
     * with the slide animation from finish.
     */
    override fun onActionButtonClick() {
        when (status) {
            NAME_MATCH_FAILED -> finish()
            DECLINED -> finish()
            CANCELLED -> finish()
        }
    }

    /**
     * Runs the default back handling and then the same action as the left button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onActionButtonClick()
    }

    /**
     * Does nothing unless the status is CANCELLED, matching topActionButton, which only labels the
     * button for that status.
     */
    fun onRightButtonClick() {
        when (status) {
            CANCELLED -> closeOnboardingFlow()
            else -> {}
        }
    }

    /**
     * Overridden so that every exit path, including onActionButtonClick, plays the left-in and
     * right-out slide.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }
}
