/*
 * Builds Intents for OnboardingCheckpointActivity and decides whether that checkpoint screen
 * appears at all, based on the ProgressSummaryFlag.showProgressSummary value read through
 * crmFeatures. createExploreIntent, createIntent and createContinueIntent return Intents for their
 * callers to start. Each passes its screen settings to the private buildIntent, which packs them
 * as extras. launchCheckpoint starts the progress summary itself through an
 * ActivityResultLauncher, at most once per navigator instance, and otherwise launches the caller's
 * default Intent.
 */
package com.tormetor.android.stocks.onboarding.checkpoint

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.user.core.UserSessionStorage
import app.onboarding3.ProgressSummaryFlag
import progress.state.CurrentUserProgressViewState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Helper class to navigate onboarding checkpoint activities
 */
class OnboardingCheckpointNavigator(
    private val context: Context,
    crmFeatures: LeanplumManagerImpl,
    userSettings: UserSessionStorage
) {

    /**
     * Typed as the interface, but always holds the LeanplumManagerImpl from the constructor, so
     * the cast in isCheckpointEnabled succeeds.
     */
    internal val crmFeatures: CrmEventListener = crmFeatures

    private val userSettings: UserSessionStorage = userSettings

    /**
     * Set by the first launchCheckpoint call that passes the flag and preference checks; every
     * later call launches defaultIntent. Being atomic, two concurrent calls cannot both claim the
     * summary.
     */
    private val checkpointShown = AtomicBoolean(false)

    /**
     * Packs every screen setting into extras under fixed string keys, which the activity must read
     * by the same names. Title and button text are resolved to strings here, while icons stay
     * resource IDs. The status list is copied because putParcelableArrayListExtra requires an
     * ArrayList.
     */
    @Suppress("LongParameterList")
    private fun buildIntent(
        @DrawableRes @IdRes navIconRes: Int,
        @DrawableRes @IdRes iconRes: Int,
        @StringRes titleRes: Int,
        @StringRes buttonTitleRes: Int,
        description: String = "",
        nextIntent: Intent? = null,
        closeOnBack: Boolean = false,
        setupNewStep: ProgressStep? = null,
        currentStatus: List<OnboardingCheckpointViewState> = listOf(),
        enableCloseButton: Boolean = false,
        nextStepDescription: StepDescription<*, *>? = null
    ) = Intent(context, OnboardingCheckpointActivity::class.java).apply {
        putExtra(
            "NAV_ICON_EXTRA",
            navIconRes
        )
        putExtra(
            "ICON_EXTRA",
            iconRes
        )
        putExtra(
            "TITLE_EXTRA",
            context.getString(titleRes)
        )
        putExtra(
            "DESCRIPTION_EXTRA",
            description
        )
        putExtra(
            "BUTTON_TITLE_EXTRA",
            context.getString(buttonTitleRes)
        )
        putExtra(
            "NEXT_INTENT_EXTRA",
            nextIntent
        )
        putExtra(
            "CLOSE_ON_BACK_EXTRA",
            closeOnBack
        )
        putExtra(
            "SETUP_NEW_STEP_EXTRA",
            setupNewStep
        )
        putExtra(
            "ENABLE_CLOSE_BUTTON_EXTRA",
            enableCloseButton
        )
        putParcelableArrayListExtra(
            "CURRENT_STATUS_EXTRA",
            ArrayList(
                currentStatus
            )
        )
        putExtra(
            "NEXT_STEP_DESCRIPTION_EXTRA",
            nextStepDescription
        )
    }

    /**
     * When the checkpoint is enabled, wraps the caller's intent as the next intent, with back and
     * close both allowed. When it is disabled, returns the caller's intent unchanged, which may be
     * null. A null descriptionRes gives an empty description.
     */
    fun createExploreIntent(
        @DrawableRes @IdRes navIconRes: Int,
        titleRes: Int,
        descriptionRes: Int?,
        intent: Intent?,
        currentStatus: List<OnboardingCheckpointViewState>
    ): Intent? {
        return if (isCheckpointEnabled()) {
            val description = descriptionRes?.let { context.getString(it) }

            buildIntent(
                navIconRes = navIconRes,
                iconRes = R.drawable.ic_illustrations_coffee_break,
                titleRes = titleRes,
                buttonTitleRes = R.string.onboarding_checkpoint_explore_title,
                description = description.orEmpty(),
                nextIntent = intent,
                closeOnBack = true,
                currentStatus = currentStatus,
                enableCloseButton = true
            )
        } else {
            intent
        }
    }

    /**
     * Reads the flag on every call, so its result can differ between calls. The flag must resolve
     * to a Boolean; any other value makes the cast throw.
     */
    private fun isCheckpointEnabled(): Boolean {
        return (crmFeatures as LeanplumManagerImpl).resolveValue(ProgressSummaryFlag.showProgressSummary) as Boolean
    }

    /**
     * Unlike createExploreIntent, returns null when the checkpoint is disabled, so callers must
     * handle the missing screen. The intent and its strings are built before the check either way.
     */
    fun createIntent(
        @DrawableRes @IdRes navIconRes: Int,
        titleRes: Int,
        descriptionRes: Int?,
        currentStatus: List<OnboardingCheckpointViewState>,
        nextStepDescription: StepDescription<*, *>
    ): Intent? {
        val description = descriptionRes?.let { context.getString(it) }
        val intent = buildIntent(
            navIconRes = navIconRes,
            iconRes = R.drawable.ic_checkmark,
            titleRes = titleRes,
            buttonTitleRes = R.string.common_continue,
            description = description.orEmpty(),
            closeOnBack = false,
            currentStatus = currentStatus,
            nextStepDescription = nextStepDescription
        )
        return if (isCheckpointEnabled()) {
            intent
        } else {
            null
        }
    }

    /**
     * Same as createIntent without a description, so the screen shows an empty one.
     */
    fun createContinueIntent(
        @DrawableRes @IdRes navIconRes: Int,
        titleRes: Int,
        currentStatus: List<OnboardingCheckpointViewState>,
        nextStepDescription: StepDescription<*, *>
    ): Intent? {
        return createIntent(
            navIconRes = navIconRes,
            titleRes = titleRes,
            descriptionRes = null,
            currentStatus = currentStatus,
            nextStepDescription = nextStepDescription
        )
    }

    fun launchCheckpoint(
        resultLauncher: ActivityResultLauncher<Intent>,
        progress: CurrentUserProgressViewState,
        defaultIntent: Intent,
        enableCloseButton: Boolean
    ) {
        // Order matters: compareAndSet comes last, so the one-time slot is only used up when both
        // the flag and the stored preference allow the summary. A missing preference key counts as
        // enabled.
        val showSummary =
            isCheckpointEnabled() &&
                userSettings.sharedPreferences.getBoolean(
                    "onboarding_checkpoint_enabled",
                    true
                ) &&
                checkpointShown.compareAndSet(false, true)
        if (showSummary) {
            // Runs instead of launching the summary when the checkpoint is disabled
            val onCheckpointDisabled = {}
            // Counts the current step as unfinished: with 5 steps and the user on ordinal 2, this
            // gives 3.
            val stepsUntilFinished = ProgressStep.values().size - progress.step.ordinal
            val description =
                context.getString(R.string.onboarding_checkpoint_summary_description, stepsUntilFinished)
            // Steps before the current one are COMPLETE; the current step and every later one are
            // PENDING.
            val status = ProgressStep.values().map {
                if (it.ordinal < progress.step.ordinal) {
                    OnboardingCheckpointViewState(
                        it,
                        ProgressStepStatus.COMPLETE
                    )
                } else {
                    OnboardingCheckpointViewState(
                        it,
                        ProgressStepStatus.PENDING
                    )
                }
            }
            // Re-reads the flag; if it turned false after the check above, neither the summary nor
            // defaultIntent is launched, and checkpointShown stays true.
            if (isCheckpointEnabled()) {
                resultLauncher.launch(
                    buildIntent(
                        navIconRes = R.drawable.ic_back_arrow,
                        iconRes = R.drawable.ic_illustrations_portfolio,
                        titleRes = R.string.onboarding_checkpoint_summary_title,
                        buttonTitleRes = R.string.common_continue,
                        description = description,
                        closeOnBack = false,
                        currentStatus = status,
                        enableCloseButton = enableCloseButton
                    )
                )
            } else {
                onCheckpointDisabled()
            }
        } else {
            // Reached when the flag is off, the preference is off, or the summary was already
            // shown.
            resultLauncher.launch(defaultIntent)
        }
    }
}
