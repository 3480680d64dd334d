/*
 * Shows an onboarding checkpoint screen built entirely from intent extras: a toolbar icon, an
 * image, two texts, a button that finishes the screen, and a list of step statuses drawn by
 * checkpointView. When a ProgressStep extra is present, it is saved in the background as the
 * user's current progress. Back presses go through GuestModeHandler. With a next-step extra, the
 * activity asks OnboardingCoordinator to navigate there and offers a retry alert on HttpError.
 * Without one, it sends the finish-onboarding broadcast or calls finishAffinity, depending on
 * guest mode and CLOSE_ON_BACK_EXTRA. Every coroutine it launches is registered with
 * jobIdlingResource.
 */
package com.tormetor.android.stocks.onboarding.checkpoint

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.datastore.UserProgressDatastoreHandlerImpl
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import app.onboarding3.getParcelableArrayListExtraCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OnboardingProgressBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import progress.state.UserProgressStore

@AndroidEntryPoint
internal class OnboardingCheckpointActivity : BaseActivity(10) {

    /**
     * Performs the navigation to the next step; used only from navigateToOnboardingStep.
     */
    @Inject
    internal lateinit var onboardingCoordinator: OnboardingCoordinator

    /**
     * Typed as the interface, but it is cast to UserProgressDatastoreHandlerImpl when saving
     * progress, so the injected instance must be that implementation.
     */
    @Inject
    internal lateinit var userProgressDatastoreHandler: UserProgressStore

    @Inject
    internal lateinit var guestModeHandler: GuestModeHandler

    private lateinit var viewBinding: OnboardingProgressBinding

    /**
     * The step to navigate to on back press, read from the intent again on each access; null when
     * the extra is absent or is not a StepDescription.
     */
    private val stepDescriptionExtra: StepDescription<*, *>?
        get() {
            // API 33 adds the type-safe overload; older versions use the deprecated call with a
            // safe cast, so a value of the wrong type yields null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    NEXT_STEP_DESCRIPTION_EXTRA,
                    StepDescription::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(NEXT_STEP_DESCRIPTION_EXTRA) as? StepDescription<*, *>
            }
        }

    /**
     * Keys for the intent extras this activity reads; the caller fills them before starting it.
     */
    internal companion object {
        const val NEXT_STEP_DESCRIPTION_EXTRA = "NEXT_STEP_DESCRIPTION_EXTRA"
        const val ENABLE_CLOSE_BUTTON_EXTRA = "ENABLE_CLOSE_BUTTON_EXTRA"
        const val NAV_ICON_EXTRA = "NAV_ICON_EXTRA"
        const val ICON_EXTRA = "ICON_EXTRA"
        const val TITLE_EXTRA = "TITLE_EXTRA"
        const val DESCRIPTION_EXTRA = "DESCRIPTION_EXTRA"
        const val BUTTON_TITLE_EXTRA = "BUTTON_TITLE_EXTRA"
        const val CURRENT_STATUS_EXTRA = "CURRENT_STATUS_EXTRA"
        const val SETUP_NEW_STEP_EXTRA = "SETUP_NEW_STEP_EXTRA"
        const val CLOSE_ON_BACK_EXTRA = "CLOSE_ON_BACK_EXTRA"
    }

    /**
     * Runs the navigation in lifecycleScope, so it is cancelled when the activity is destroyed,
     * and registers the job with jobIdlingResource. On HttpError it shows a Retry alert; if the
     * user picks the alert's action, it calls itself again in a new coroutine, so retries repeat
     * until success or until the alert is dismissed another way.
     */
    private fun navigateToOnboardingStep(stepDescription: StepDescription<*, *>) {
        lifecycleScope
            .launch {
                try {
                    onboardingCoordinator.navigateTo(
                        description = stepDescription,
                        context = this@OnboardingCheckpointActivity,
                        content = ""
                    )
                } catch (httpError: HttpError) {
                    val alertResult = this@OnboardingCheckpointActivity.showErrorAlert(
                        httpError,
                        style = AlertStyle.Retry
                    )

                    if (alertResult == AlertResult.ACTION) {
                        navigateToOnboardingStep(stepDescription)
                    }
                }
            }.also { jobIdlingResource.track(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The slide-in transition is applied only when this checkpoint leads on to a further step.
        if (stepDescriptionExtra != null) {
            overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        }

        // Fills every view from extras; a missing string becomes empty text, and a missing status
        // list becomes an empty list.
        viewBinding = setDataBindingContentView(R.layout.activity_checkpoint) {
            // The navigation icon is set only when the close button is enabled (the default);
            // NAV_ICON_EXTRA holds a drawable resource id.
            if (intent.getBooleanExtra(ENABLE_CLOSE_BUTTON_EXTRA, true)) {
                val navIcon = intent.getIntExtra(NAV_ICON_EXTRA, -1)
                toolbar.navigationIcon =
                    ContextCompat.getDrawable(this@OnboardingCheckpointActivity, navIcon)
            }
            // ICON_EXTRA holds a drawable resource id for the image view.
            val titleText = intent.getIntExtra(ICON_EXTRA, -1)
            icon.setImageResource(titleText)

            // TITLE_EXTRA goes to the subtitle view, and DESCRIPTION_EXTRA goes to the title view
            // below.
            val stringExtra = intent.getStringExtra(TITLE_EXTRA).orEmpty()
            subtitleView.text = stringExtra

            val descriptionExtra = intent.getStringExtra(DESCRIPTION_EXTRA).orEmpty()
            titleView.text = descriptionExtra

            val buttonTitle = intent.getStringExtra(BUTTON_TITLE_EXTRA).orEmpty()
            button.text = buttonTitle
            // The main button only finishes the screen; it does not navigate to the next step.
            button.setOnClickListener { finish() }

            // Each entry pairs a ProgressStep with its status and is restored through
            // OnboardingCheckpointViewState.CREATOR.
            val currentStatusItems =
                intent.getParcelableArrayListExtraCompat(
                    CURRENT_STATUS_EXTRA,
                    OnboardingCheckpointViewState::class.java
                ).orEmpty()

            checkpointView.setupSteps(currentStatusItems)
        }
        setSystemBarsStyle(viewBinding.root, true)

        // The toolbar becomes the action bar under the same flag that set its navigation icon.
        if (intent.getBooleanExtra(ENABLE_CLOSE_BUTTON_EXTRA, true)) {
            setSupportActionBar(viewBinding.toolbar)
        }

        // Same version split as stepDescriptionExtra, here for the step to record as progress.
        val step: ProgressStep? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(SETUP_NEW_STEP_EXTRA, ProgressStep::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(SETUP_NEW_STEP_EXTRA) as? ProgressStep
        }

        // Progress is written only when the extra is present; launchWhenCreated holds the write
        // until the lifecycle is at least CREATED.
        step?.let {
            lifecycleScope
                .launchWhenCreated {
                    (userProgressDatastoreHandler as UserProgressDatastoreHandlerImpl)
                        .setCurrentUserProgress(step, 10)
                }
                .also { jobIdlingResource.track(it) }
        }

        // A next-step extra takes priority. Otherwise, when guest mode is fully disabled, the
        // finish broadcast is sent only if CLOSE_ON_BACK_EXTRA is true (default false), and this
        // callback does nothing else. When guest mode is not fully disabled, finishAffinity closes
        // this activity and those beneath it that share its affinity.
        guestModeHandler.setupBackPressed(this) {
            if (stepDescriptionExtra != null) {
                // The getter is read twice, so let unwraps a freshly read value before navigating.
                stepDescriptionExtra?.let {
                    navigateToOnboardingStep(stepDescription = it)
                }
            } else {
                if (guestModeHandler.isGuestModeFullyDisabled()) {
                    if (intent.getBooleanExtra(CLOSE_ON_BACK_EXTRA, false)) {
                        sendFinishOnboardingBroadcast()
                    }
                } else {
                    finishAffinity()
                }
            }
        }
    }
}
