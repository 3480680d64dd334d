/*
 * Shows a failure screen for one of three deposit outcomes, chosen by a Status extra in the
 * launching intent. The status is read lazily on first use. It decides every text, button label
 * and click handler in the view binder, so the screen cannot be built without it. All close paths
 * go through the overridden finish and share the same exit transition.
 */
package com.tormetor.android.stocks.onboarding.deposit

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.BaseOnboardingInformationActivity
import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder
import java.io.Serializable
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
internal class PaymentStatusActivity : BaseOnboardingInformationActivity() {

    // Reads the STATUS extra and fails when it is missing.
    private val status: Status by lazy {
        // On Android 13 and later the typed overload is used. Older versions use the untyped call
        // with a safe cast, so a value of the wrong type becomes null and fails requireNotNull.
        val s: Serializable? = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra("STATUS", Status::class.java)
        } else {
            intent.getSerializableExtra("STATUS") as? Status
        }
        requireNotNull(s) { "Expected STATUS to have non-null ${Status::class.simpleName}" } as Status
    }

    override fun createViewBinder(): OnboardingInformationViewBinder {
        val viewBinder = OnboardingInformationViewBinder(
            onTopRightClick = {
                when (status) {
                    // Every status is listed, so the top-right button always closes the screen.
                    Status.NAME_MATCH_FAILED, Status.DECLINED, Status.CANCELLED -> finish()
                }
            },
            onClick = {
                when (status) {
                    // Only a cancelled deposit sends the finish-onboarding broadcast, and the
                    // other statuses close the screen from the action button.
                    Status.CANCELLED -> sendFinishOnboardingBroadcast()
                    else -> finish()
                }
            },
        )
        viewBinder.isChatSupportVisible = true
        viewBinder.title = (
            when (status) {
                Status.NAME_MATCH_FAILED -> getString(R.string.onboarding_account_name_matching_failure_title)
                Status.DECLINED -> getString(R.string.onboarding_deposit_failure_title)
                Status.CANCELLED -> getString(R.string.onboarding_deposit_cancelled_title)
            }
        )
        viewBinder.description = (
            when (status) {
                Status.NAME_MATCH_FAILED -> getString(R.string.onboarding_account_name_matching_failure_description)
                Status.DECLINED -> getString(R.string.onboarding_deposit_failure_description)
                Status.CANCELLED -> getString(R.string.onboarding_deposit_cancelled_description)
            }
        )
        viewBinder.bottomDescription = when (status) {
            Status.NAME_MATCH_FAILED -> getString(R.string.onboarding_account_name_matching_failure_warning)
            // Only a failed name match shows a warning; the other statuses get an empty string.
            Status.DECLINED, Status.CANCELLED -> ""
        }
        viewBinder.actionButtonTitle = (
            when (status) {
                Status.NAME_MATCH_FAILED, Status.DECLINED -> getString(R.string.common_continue)
                Status.CANCELLED -> getString(R.string.common_retry)
            }
        )
        viewBinder.topRightButton = when (status) {
            // Only a cancelled deposit gets a top-right label, which offers to deposit later. The
            // others get an empty string.
            Status.NAME_MATCH_FAILED, Status.DECLINED -> ""
            Status.CANCELLED -> getString(R.string.onboarding_deposit_error_later)
        }
        viewBinder.icon = R.drawable.ic_onboarding_cross
        return viewBinder
    }

    /**
     * Every close path uses this override, including the top-right button, the action button and
     * the back callback. So each one plays the same left-to-right exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is tinted in the warning color. The step label's top margin is then set from a
        // dimension resource.
        viewBinding.titleText.setTextColor(ContextCompat.getColor(this, R.color.warning))
        (viewBinding.stepLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            resources.getDimension(R.dimen.margin_separation).toInt()

        // The callback is tied to this activity's lifecycle. It sends back presses through the
        // overridden finish for all statuses.
        onBackPressedDispatcher.addCallback(this) {
            when (status) {
                Status.NAME_MATCH_FAILED, Status.DECLINED, Status.CANCELLED -> finish()
            }
        }
    }

    enum class Status {
        DECLINED,
        CANCELLED,
        NAME_MATCH_FAILED,
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
