package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.account.EvaluationTestStatus
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType.CRYPTO_ABN_CLIENT_AGREEMENT
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.user.core.UserSession
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.Intro
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.NoAgreements
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.PendingAgreement
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.PropertyTestIntro
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.RiskTest
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.RiskTestFailed
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep.TermsAndConditionsIntro
import com.tormetor.android.stocks.features.all.crypto.proptest.usecase.ProptestUseCase
import com.google.android.gms.internal.mlkit_vision_barcode.i6_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class CryptoPropTestViewModel(
    private val idlingResource: JobIdlingResource,
    private val useCase: ProptestUseCase,
    private val userSession: UserSession
) : ViewModel() {

    private val _state = MutableLiveData(CryptoAgreementsState())

    private var subscriptionJob: Job? = null

    val state: LiveData<CryptoAgreementsState> = _state

    private val _events = MutableLiveData<OnceValue<ProptestAction>>()

    val events: LiveData<OnceValue<ProptestAction>> = _events

    private val _error = MutableLiveData<OnceValue<ProptestErrorProvider>>()

    val error: LiveData<OnceValue<ProptestErrorProvider>> = _error

    init {
        fetchAgreements()
    }

    fun fetchAgreements() {
        _state.value = _state.value?.copy(fetchAgreementsLoading = true)
        // Tracking the job lets tests wait until the request finishes.
        idlingResource.track(viewModelScope.launch {
            try {
                val evaluationTest = useCase.getAgreements()
                when (evaluationTest.evaluationTestStatus) {
                    // An evaluation already in progress skips the agreement list and goes straight
                    // to the pending step.
                    EvaluationTestStatus.IN_PROGRESS ->
                        _state.value = _state.value?.copy(step = PendingAgreement)
                    else -> _state.value =
                        _state.value?.copy(agreements = CryptoPropTestMapper.toIdentifiableAgreements(evaluationTest))
                }
            } catch (e: HttpError) {
                _error.value = OnceValue(LoadAgreementError(e))
            } finally {
                // Runs after success or failure, so the loading flag is cleared even when an
                // exception escapes.
                _state.value = _state.value?.copy(fetchAgreementsLoading = false)
            }
        })
    }

    fun goToNextStep() {
        // With no state yet, the call does nothing.
        val currentState = state.value ?: return
        when (currentState.step) {
            Intro -> _state.value = currentState.copy(step = RiskTest)
            PropertyTestIntro ->
                _state.value = currentState.copy(step = Intro)
            // Every awareness flag must be exactly true; a null (unanswered) flag counts the same
            // as false and leads to RiskTestFailed.
            RiskTest ->
                _state.value = currentState.copy(
                    step = if (currentState.cryptoDefinitionAware == true &&
                        currentState.cryptoVolatilityAware == true &&
                        currentState.cryptoLackOfRegulationAware == true
                    )
                        TermsAndConditionsIntro
                    else RiskTestFailed
                )
            // A failed risk test still continues to the terms step rather than ending the flow.
            RiskTestFailed -> _state.value = currentState.copy(step = TermsAndConditionsIntro)

            // Sends only the CRYPTO_ABN_CLIENT_AGREEMENT agreements and leaves the step unchanged.
            TermsAndConditionsIntro ->
                _events.value = OnceValue(AgreementsLoaded(currentState.agreements.filter {
                    it.type == CRYPTO_ABN_CLIENT_AGREEMENT
                }))
            NoAgreements -> _events.value = OnceValue(CloseFlow)
            else -> Unit
        }
    }

    fun submitEvaluationTest() {
        _state.value = _state.value?.copy(submitEvaluationTestLoading = true)
        idlingResource.track(viewModelScope.launch {
            try {
                useCase.submitAgreements(CryptoPropTestMapper.toAgreementsRequest(state.value))
                _state.value = _state.value?.copy(step = PendingAgreement)
            } catch (e: HttpError) {
                _error.value = OnceValue(SubmitAgreementError(e))
            } catch (e: IllegalStateException) {
                // An IllegalStateException raises no error event; only HttpError reaches the error
                // LiveData.
                i6_2.e().a(e)
            } finally {
                _state.value = _state.value?.copy(submitEvaluationTestLoading = false)
            }
        })
    }

    fun subscribeToCryptoAgreement() {
        // Starts a new collector only when none exists or the previous one has finished, so
        // repeated calls never stack duplicate subscriptions.
        if (subscriptionJob == null || subscriptionJob?.isActive == false) {
            subscriptionJob = viewModelScope.launch {
                useCase.startObserving()
                // A null user is ignored; every emission with the agreement accepted sends another
                // AgreementSubscribed event.
                userSession.userResponseView.collectLatest {
                    if (it != null && it.cryptoAgreementAccepted)
                        _events.value = OnceValue(AgreementSubscribed)
                }
            }
        }
    }
}
