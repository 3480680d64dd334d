/*
 * Drives an agreement screen: it loads an additional crypto agreement, lets the user tick it and
 * submit acceptance, then waits for the user session to report it accepted. Loading and submitting
 * each publish a progress state, then either a success or an ErrorState tagged with the call that
 * failed. Both jobs are tracked by the idling resource. One-shot navigation and document requests
 * go out through events wrapped in OnceValue.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.crypto.proptest.usecase.CryptoPropTestUseCase
import com.tormetor.android.stocks.features.all.crypto.proptest.usecase.ProptestUseCase
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import account.serialization.AgreementsRequest
import com.tormetor.android.stocks.user.core.UserSession

class CryptoAdditionalAgreementViewModel(
    private val jobIdlingResource: JobIdlingResource,
    useCase: CryptoPropTestUseCase,
    private val userSession: UserSession,
) : ViewModel() {

    private val useCase: ProptestUseCase = useCase

    /**
     * Collector of user session updates, started after a successful submit; checked so repeated
     * submits do not start a second collector.
     */
    private var subscriptionJob: Job? = null

    /** The loaded agreement last submitted, which a retry after a failed submit sends again. */
    private var submitted: AgreementSuccess? = null

    private val mutableState = MutableLiveData<ProptestAction>()
    val state: LiveData<ProptestAction> get() = mutableState

    /** Whether the agreement's box is ticked: confirming needs it. */
    private val mutableChecked = MutableLiveData(false)
    val checked: LiveData<Boolean> get() = mutableChecked

    internal val mutableEvents = MutableLiveData<OnceValue<StepAction>>()
    val events: LiveData<OnceValue<StepAction>> get() = mutableEvents

    init {
        loadAgreement()
    }

    fun loadAgreement() {
        // Set before launching, so observers see progress until the result arrives; only HttpError
        // is caught, so any other failure propagates.
        mutableState.value = RiskDisclosureAction.INSTANCE
        val job = viewModelScope.launch {
            try {
                val agreement = useCase.getAdditionalAgreement()
                mutableState.value = AgreementSuccess(agreement)
            } catch (e: HttpError) {
                mutableState.value = ErrorState(e, ErrorType.LOAD_AGREEMENT)
            }
        }
        jobIdlingResource.track(job)
    }

    fun submitAgreement() {
        // With state ErrorState(SUBMIT_AGREEMENT), this falls back to the agreement saved by the
        // last submit; with any other state, including null, the current state is used unchanged.
        val previousState = state.value.takeUnless { it is ErrorState && it.type == ErrorType.SUBMIT_AGREEMENT } ?: submitted
        // Submitting is only valid once the agreement has loaded (or its submit failed); any other
        // state, such as loading or a load error, throws.
        if (previousState is AgreementSuccess) {
            submitted = previousState
            // A copy is sent, so the agreement held in the loaded state keeps its original
            // accepted value.
            val agreement = previousState.agreement.copy(accepted = true)
            mutableState.value = RiskTestAction.INSTANCE
            val job = viewModelScope.launch {
                try {
                    val request = AgreementsRequest(listOf(agreement), null)
                    useCase.submitAdditionalAgreement(request)
                    // An active collector is left running rather than replaced.
                    if (subscriptionJob?.isActive == true) {
                        // already running
                    } else {
                        subscriptionJob = viewModelScope.launch {
                            // Observing is started before collecting, so responses produced by it
                            // reach the collector below.
                            useCase.startObserving()
                            val userResponse = userSession.userResponse
                            // Each new response is checked; every one showing the agreement
                            // accepted emits the intro step event again.
                            userResponse.collectLatest {
                                if (it?.cryptoAgreementAccepted == true) {
                                    mutableEvents.value = OnceValue(IntroStepAction.INSTANCE)
                                }
                            }
                        }
                    }
                } catch (e: HttpError) {
                    mutableState.value = ErrorState(e, ErrorType.SUBMIT_AGREEMENT)
                }
            }
            jobIdlingResource.track(job)
        } else {
            throw IllegalStateException("Could not create request for state $previousState")
        }
    }

    /** The agreement's box was ticked or cleared. */
    fun onRadioButtonClicked(isChecked: Boolean) {
        mutableChecked.value = isChecked
    }

    /** Opens the loaded agreement's document. */
    fun openAgreement() {
        // Does nothing unless the loaded agreement is the current state, e.g. while loading or
        // after an error.
        val loaded = state.value as? AgreementSuccess ?: return
        mutableEvents.value = OnceValue(OpenPdfEvent(loaded.agreement.url))
    }

}
