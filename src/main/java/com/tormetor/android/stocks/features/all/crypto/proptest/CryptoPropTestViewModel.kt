/*
 * Holds the whole test flow in one state LiveData that every handler changes through update, and
 * sends one-shot navigation actions and errors wrapped in OnceValue on two separate LiveData.
 * Creating the view model loads the agreements. The checkbox and answer handlers fill in flags,
 * and goToNextStep reads those flags to pick the next step. submitEvaluationTest sends the choices
 * and moves to the pending step. subscribeToCryptoAgreement then watches the user session until it
 * reports the agreement accepted. Both network calls pass their coroutine jobs to idlingResource.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.account.EvaluationTestStatus
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType.CRYPTO_ABN_CLIENT_AGREEMENT
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.user.core.UserSession
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.Intro
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.PendingAgreement
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.RiskDisclosure
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.RiskTest
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.RiskTestFailed
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.TermsAndConditionsIntro
import com.tormetor.android.stocks.features.all.crypto.proptest.usecase.ProptestUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The crypto appropriateness test, shared by the dialog and its step pages: intro with the two
 * agreements, the three awareness questions, the failed-test page, the client agreement, then
 * waiting until the backend reports the agreement accepted.
 */
class CryptoPropTestViewModel(
    private val idlingResource: JobIdlingResource,
    private val useCase: ProptestUseCase,
    private val userSession: UserSession
) : ViewModel() {

    /**
     * Starts from a default state, so update's fallback only applies if the value is ever cleared.
     */
    private val _state = MutableLiveData(CryptoPropTestState())

    /**
     * Kept so that subscribeToCryptoAgreement never runs two active collectors at once.
     */
    private var subscriptionJob: Job? = null

    val state: LiveData<CryptoPropTestState> = _state

    /**
     * LiveData replays its last value to new observers, so each action is wrapped in OnceValue,
     * and a newer action replaces an unconsumed one.
     */
    private val _events = MutableLiveData<OnceValue<ProptestAction>>()

    val events: LiveData<OnceValue<ProptestAction>> = _events

    private val _error = MutableLiveData<OnceValue<ProptestErrorProvider>>()

    val error: LiveData<OnceValue<ProptestErrorProvider>> = _error

    init {
        fetchAgreements()
    }

    /**
     * The block gets the current state, or a fresh default when it is null, and its result is
     * written with setValue. That call must happen on the main thread, which viewModelScope
     * coroutines satisfy.
     */
    private fun update(block: (CryptoPropTestState) -> CryptoPropTestState) {
        _state.value = block(_state.value ?: CryptoPropTestState())
    }

    fun fetchAgreements() {
        // Set before the launch and cleared in finally, so the spinner stops after success, an
        // HttpError or cancellation.
        update { it.copy(fetchAgreementsLoading = true) }
        idlingResource.track(viewModelScope.launch {
            try {
                val evaluationTest = useCase.getAgreements()
                when {
                    // An evaluation already in progress skips the test and goes straight to the
                    // pending step.
                    evaluationTest.evaluationTestStatus == EvaluationTestStatus.IN_PROGRESS ->
                        update { it.copy(step = PendingAgreement) }
                    // Only reached when no evaluation is in progress: an empty list emits
                    // NoAgreements and leaves the step unchanged.
                    evaluationTest.agreements.isEmpty() -> _events.value = OnceValue(NoAgreements)
                    else -> {
                        val agreements = CryptoPropTestMapper.toIdentifiableAgreements(evaluationTest)
                        update { it.copy(agreements = agreements) }
                    }
                }
            } catch (e: HttpError) {
                // Only HttpError is turned into an error event; any other exception escapes the
                // coroutine.
                _error.value = OnceValue(LoadAgreementError(e))
            } finally {
                update { it.copy(fetchAgreementsLoading = false) }
            }
        })
    }

    /**
     * The first checkbox is the client agreement and the second is the risk disclosure.
     */
    fun onFirstCheckboxSelected(checked: Boolean) = update { it.copy(acceptedClientAgreement = checked) }

    fun onSecondCheckboxSelected(checked: Boolean) = update { it.copy(acceptedRiskDisclosure = checked) }

    /** The intro's continue: both agreements ticked moves on to the questions. */
    fun submitAgreementIntro() {
        // canContinueIntro is false or the state is null, so nothing happens.
        if (state.value?.canContinueIntro == true) goToNextStep()
    }

    /** The intro's "read more" shows the risk disclosure page. */
    fun showRiskDisclosure() = update { it.copy(step = RiskDisclosure) }

    /** Opens the document of the agreement of [type]; nothing when the backend gave none. */
    fun openAgreement(type: AgreementType) {
        try {
            // If getAgreementUrl throws IllegalStateException, it is logged to Crashlytics and no
            // event is sent.
            _events.value = OnceValue(OpenPdfDocumentEvent(CryptoPropTestMapper.getAgreementUrl(state.value, type)))
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun onDefinitionAnswered(aware: Boolean) = update { it.copy(cryptoDefinitionAware = aware) }

    fun onVolatilityAnswered(aware: Boolean) = update { it.copy(cryptoVolatilityAware = aware) }

    fun onLackOfRegulationAnswered(aware: Boolean) = update { it.copy(cryptoLackOfRegulationAware = aware) }

    /**
     * Does nothing while the state is null. Most steps only change step, but the last two send an
     * event instead.
     */
    fun goToNextStep() {
        val currentState = state.value ?: return
        when (currentState.step) {
            Intro -> _state.value = currentState.copy(step = RiskTest)
            RiskDisclosure -> _state.value = currentState.copy(step = Intro)
            // All three answers must be exactly true. For example, true, true, null (one left
            // unanswered) goes to RiskTestFailed.
            RiskTest ->
                _state.value = currentState.copy(
                    step = if (currentState.cryptoDefinitionAware == true &&
                        currentState.cryptoVolatilityAware == true &&
                        currentState.cryptoLackOfRegulationAware == true
                    )
                        TermsAndConditionsIntro
                    else RiskTestFailed
                )
            // A failed test does not end the flow; it continues to the terms intro like a pass.
            RiskTestFailed -> _state.value = currentState.copy(step = TermsAndConditionsIntro)

            TermsAndConditionsIntro ->
                _events.value = OnceValue(AgreementsLoaded(currentState.agreements.filter {
                    it.type == CRYPTO_ABN_CLIENT_AGREEMENT
                }))
            // Continuing from the pending step closes the whole flow.
            PendingAgreement -> _events.value = OnceValue(CloseFlow)
        }
    }

    fun submitEvaluationTest() {
        update { it.copy(submitEvaluationTestLoading = true) }
        idlingResource.track(viewModelScope.launch {
            try {
                // Built from the current state; success moves to PendingAgreement, and any failure
                // leaves the step unchanged.
                useCase.submitAgreements(CryptoPropTestMapper.toAgreementsRequest(state.value))
                update { it.copy(step = PendingAgreement) }
            } catch (e: HttpError) {
                _error.value = OnceValue(SubmitAgreementError(e))
            } catch (e: IllegalStateException) {
                // An IllegalStateException from building or sending the request is logged with no
                // error event.
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                update { it.copy(submitEvaluationTestLoading = false) }
            }
        })
    }

    fun subscribeToCryptoAgreement() {
        // Relaunches only when there is no job yet or the earlier one has completed or been
        // cancelled.
        if (subscriptionJob == null || subscriptionJob?.isActive == false) {
            subscriptionJob = viewModelScope.launch {
                // Observing is started before the session flow is collected.
                useCase.startObserving()
                // Each emission with the agreement accepted sends AgreementSubscribed again;
                // collectLatest cancels the handling of an older value when a new one arrives.
                userSession.userResponse.collectLatest {
                    if (it != null && it.cryptoAgreementAccepted)
                        _events.value = OnceValue(AgreementSubscribed)
                }
            }
        }
    }

    /** The step shown now. */
    val step: CryptoPropTestStep get() = state.value?.step ?: Intro
}
