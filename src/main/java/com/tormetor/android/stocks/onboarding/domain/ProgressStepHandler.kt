/*
 * Saves the user's onboarding step to UserProgressStore and redraws a ProgressToolbar from the
 * stored value, launching all of this work in the hosting Activity's lifecycleScope. Building the
 * handler registers it as an observer of that Activity's lifecycle.
 */
package com.tormetor.android.stocks.onboarding.domain

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.common.app.StocksLifecycleObserver
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import progress.state.UserProgressStore

class ProgressStepHandler(
    context: Activity,
    private val jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    private val userProgressDatastoreHandler: UserProgressStore,
) : StocksLifecycleObserver(context, jobIdlingResource, errorAlertManager) {

    /**
     * The Activity must also implement LifecycleOwner; otherwise this cast throws during
     * construction.
     */
    private val lifecycleOwner = context as LifecycleOwner

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private suspend fun setupToolbarViewState(
        toolbar: ProgressToolbar,
        userProgressStore: UserProgressStore,
    ) {
        // first() takes a single value from the flow, so later changes to the progress do not
        // update the toolbar, and a null value leaves the toolbar as it was.
        val currentProgress = userProgressStore.getCurrentProgress().first()
        currentProgress?.let(toolbar::setupCurrentProgress)
    }

    fun clearProgress() {
        lifecycleOwner.lifecycleScope.launch {
            userProgressDatastoreHandler.clearProgress()
        }
    }

    fun setupProgressToolbar(
        toolbar: ProgressToolbar,
        newStep: ProgressStep,
        currentPercent: Int,
    ) {
        lifecycleOwner.lifecycleScope
            .launch {
                // The write runs before the read in the same coroutine, so the toolbar is set from
                // what the store returns after this write.
                userProgressDatastoreHandler.setCurrentUserProgress(
                    currentStep = newStep,
                    stepScore = currentPercent,
                )
                setupToolbarViewState(
                    toolbar = toolbar,
                    userProgressStore = userProgressDatastoreHandler,
                )
            }.also(jobIdlingResource::track)
    }
}
