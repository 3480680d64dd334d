/*
 * Backs the onboarding agreements screen: on creation it fetches the current step, turns its
 * agreements into a tickable list and exposes that list, a busy flag and an optional top icon as
 * state flows. Submitting marks every agreement accepted, finalises the step through the use case
 * and hands the result to the caller's callback. Fetch and submit failures become error dialogs
 * whose retry repeats the same call.
 */
package com.tormetor.android.stocks.onboarding.ui.agreements

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.tormetor.android.stocks.onboarding.signedagreements.reader.SignedAgreementsPdfViewActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.OnboardingAgreementsIntroOpened
import app.onboarding3.AgreementsCopy
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.common.account.FeatureFlagChecker
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.onboarding.Agreement
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.features.all.product.hasPreviousLink
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.agreements.AgreementsDetails
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.step.OnboardingStepData
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFailure
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLiveDataProvider
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLoading
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.onboarding.usecase.agreements.AgreementsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AgreementsViewModel(
    private val agreementsUseCase: AgreementsUseCase,
    leanplumManager: LeanplumManagerImpl,
    private val accountManager: FeatureFlagChecker,
    private val analyticsManager: AnalyticsManager,
    private val stepFetcher: OnboardingStepFetcher,
    private val jobIdlingResource: JobIdlingResource,
    private val sideEffectHandler: OnboardingMainNavigation,
    private val guestModeHandler: GuestModeHandler,
) : ViewModel(), OnboardingStepLiveDataProvider {

    /**
     * Screen copy is resolved once, at construction: each text comes from its AgreementsCopy entry
     * through toBoxedString, with the string resource given as the fallback.
     */
    val screenState = AgreementsViewState(
        title = leanplumManager.toBoxedString(
            AgreementsCopy.agreementsTitle,
            BoxedString.Simple(R.string.onboarding_agreements_v2_title),
        ),
        description = leanplumManager.toBoxedString(
            AgreementsCopy.agreementsDescription,
            BoxedString.Simple(R.string.onboarding_agreements_v2_description),
        ),
        bottomDescription = leanplumManager.toBoxedString(
            AgreementsCopy.agreementsDisclaimer,
            BoxedString.Simple(R.string.onboarding_agreements_v2_disclaimer),
        ),
        actionTitle = leanplumManager.toBoxedString(
            AgreementsCopy.agreementsAction,
            BoxedString.Simple(R.string.onboarding_agreements_v2_action),
        ),
    )
    val stepEvents = MutableLiveData<CurrentStepConfiguration>()

    /**
     * Serves stepEvents to whoever observes this step through OnboardingStepLiveDataProvider.
     */
    override fun liveData() = stepEvents

    /**
     * Starts empty, is filled from fetched step data and is rewritten by onCheckedChange.
     */
    private val agreementsState = MutableStateFlow<List<IdentifiableAgreement>>(ArrayList())
    val agreements = agreementsState.asStateFlow()

    /**
     * True while a submit is in progress, and also mirrors the fetcher's loading value.
     */
    private val acceptedState = MutableStateFlow(false)
    val accepted = acceptedState.asStateFlow()

    /**
     * Drawable id for the screen's top icon; null means no icon, and once set it is never cleared
     * here.
     */
    private val iconState = MutableStateFlow<Int?>(null)
    val icon = iconState.asStateFlow()

    /**
     * Runs after the flows declared above exist, since fetchStep writes into them, so keep those
     * declarations ahead of this block.
     */
    init {
        analyticsManager.setScreenListener(OnboardingAgreementsIntroOpened())
        fetchStep()
    }

    private suspend fun handleStepData(step: StepDescription<*, *>) {
        // Published for every data state, before the agreements are examined.
        stepEvents.value = CurrentStepConfiguration(step, guestModeHandler)
        // A null step data or a null agreements list leaves the list and the icon as they were.
        val stepAgreements = (step.data as AgreementsDetails?)?.agreements
        if (stepAgreements != null) {
            // Types are converted by enum constant name, so both enums must share names or valueOf
            // throws.
            agreementsState.value = stepAgreements.map {
                IdentifiableAgreement(
                    type = AgreementType.valueOf(it.type.name),
                    url = it.url,
                    accepted = it.accepted,
                )
            }

            // The close icon appears only when the step has no previous link and the
            // guest-mode-disabled flag is off.
            if (!step.hasPreviousLink() && !accountManager.isEnabled(FeatureFlag.AbFlag.GUEST_MODE_DISABLED)) {
                iconState.emit(R.drawable.ic_close)
            }
        }
    }

    private fun fetchStep() {
        viewModelScope.launch {
            stepFetcher.fetchStep(agreementsUseCase).collect { state ->
                when (state) {
                    is OnboardingStepLoading -> {
                        acceptedState.value = state.value
                    }
                    is OnboardingStepData -> handleStepData(state.description)
                    is OnboardingStepFailure -> {
                        // The dialog's retry calls fetchStep again, which starts a fresh
                        // collection.
                        sideEffectHandler.selectStep(
                            OnboardingStepErrorDialogState(state.error) { fetchStep() }
                        )
                    }
                }
            }
        }
    }

    /**
     * The launched job is tracked by jobIdlingResource so idling-aware tests wait for it.
     */
    fun submitAgreements(onFinishStep: (StepDescription<*, *>) -> Unit) {
        viewModelScope.launch {
            try {
                acceptedState.value = true
                val updatedAgreements = agreementsState.value.map {
                    Agreement(
                        type = it.type.map(),
                        url = it.url,
                        accepted = true,
                    )
                }
                // The use case's current step is finalised with the new details, and its result is
                // what onFinishStep receives.
                val updatedStep = agreementsUseCase.getStep().finalize(AgreementsDetails(updatedAgreements))
                onFinishStep(updatedStep)
                // Cleared only after onFinishStep returns.
                acceptedState.value = false
            } catch (error: HttpError) {
                acceptedState.value = false
                sideEffectHandler.selectStep(
                    OnboardingStepErrorDialogState(error) {
                        // Retry resubmits with the same callback and rebuilds the list from the
                        // state at that time.
                        submitAgreements(onFinishStep)
                    }
                )
            }
        }.let(jobIdlingResource::track)
    }

    /** Ticks or unticks one agreement; continue is possible once all are ticked. */
    fun onCheckedChange(agreement: IdentifiableAgreement, checked: Boolean) {
        // Every entry whose id matches is replaced by a copy with the new flag; an unknown id
        // leaves the contents unchanged.
        agreementsState.value = agreementsState.value.map {
            if (it.id == agreement.id) it.copyWithAccepted(checked) else it
        }
    }

    /** The document the user asked to read; the screen opens it once. */
    val downloadedFile = MutableLiveData<IdentifiableAgreement>()

    /**
     * Both id and type must match; with no match nothing is posted and the stored title stays as
     * before.
     */
    fun downloadAgreement(agreementId: String, title: String, type: AgreementType) {
        agreementsState.value.firstOrNull { it.id == agreementId && it.type == type }?.let {
            // The title is stored before the value is set, so an observer that opens the file
            // straight away already sees it.
            downloadedTitle = title
            downloadedFile.value = it
        }
    }

    /**
     * Title of the last matched download, passed to the reader; null until downloadAgreement finds
     * a match.
     */
    private var downloadedTitle: String? = null

    /** Opens the agreement's document in the onboarding PDF reader. */
    fun openDownloadedFile(context: Context, file: IdentifiableAgreement) {
        // Uses the agreement's url but the title stored by the last downloadAgreement call, not
        // one tied to this file.
        context.startActivity(SignedAgreementsPdfViewActivity.createIntent(context, file.url, downloadedTitle))
    }
}
