/*
 * Holds the state of a three-step ETF risk questionnaire. Step 1 needs a confirmation, step 2 asks
 * two yes/no questions, and step 3 is reached when any answer is no. currentStep drives the page
 * index and the button label, and together with the confirmation and answers it decides whether
 * the action button is enabled. submitCurrentPage advances the steps and sends the answers in the
 * background. For a signed-in user it then either reports the agreement as already accepted or
 * asks for acceptance and waits. In that waiting path, only subscribeToEtfAgreementUpdates posts
 * the result and clears waitingState.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.domain.event.EtfAssessmentEvent
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import kotlinx.coroutines.flow.map
import com.tormetor.android.stocks.user.core.UserSession

class EtfRiskTestViewModel(
    private val userSession: UserSession,
    private val dataSource: EtfRiskTestDataSource,
    private val jobIdlingResource: JobIdlingResource
) : ViewModel() {
    private val logger = LoggerFactory.getLogger("EtfRiskTestViewModel")

    // View events
    private val _agreementResultView = MutableLiveData<OnceValue<Boolean>>()
    /**
     * Emits true when the agreement is already accepted or a status update arrives, and false when
     * no user is signed in.
     */
    val agreementResultView: LiveData<OnceValue<Boolean>> = _agreementResultView
    private val _agreementRequiredView = MutableLiveData<OnceValue<Unit>>()
    /**
     * Posted just before acceptEtfAgreement is called for a user who has not accepted yet.
     */
    val agreementRequiredView: LiveData<OnceValue<Unit>> = _agreementRequiredView
    // Taps on the risk disclosure link of the first step
    val agreementLinkClickEvent = MutableLiveData<OnceValue<Unit>>()

    // Pending event
    private val _pendingEventView = MutableLiveData<Any>()
    val pendingEventView: LiveData<Any> = _pendingEventView

    // Current step
    val currentStep = MutableLiveData(EtfRiskTestStep.Step1)

    /**
     * Pager index for the step, for example Step3 gives 2; a null step falls back to the first
     * page.
     */
    val currentPage = currentStep.map {
        when (it) {
            EtfRiskTestStep.Step1 -> 0
            EtfRiskTestStep.Step2 -> 1
            EtfRiskTestStep.Step3 -> 2
            null -> 0
        }
    }

    /**
     * Affects actionButtonEnabled only while the step is Step1.
     */
    val stepOneConfirmed = MutableLiveData(false)

    // Step 2
    val question1Choice = MutableLiveData<Boolean?>()
    val question2Choice = MutableLiveData<Boolean?>()

    // Radio button ids matching the chosen answers
    val question1Answer = question1Choice.map {
        when (it) {
            true -> R.id.question1_yes
            false -> R.id.question1_no
            null -> null
        }
    }
    val question2Answer = question2Choice.map {
        when (it) {
            true -> R.id.question2_yes
            false -> R.id.question2_no
            null -> null
        }
    }

    val actionButton = currentStep.map {
        when (it) {
            EtfRiskTestStep.Step1 -> R.string.etf_risk_test_first_step_continue_button
            EtfRiskTestStep.Step2 -> R.string.etf_risk_test_second_step_continue_button
            EtfRiskTestStep.Step3 -> R.string.etf_risk_test_third_step_continue_button
            null -> R.string.etf_risk_test_first_step_continue_button
        }
    }

    val waitingState = MutableLiveData(false)

    /**
     * Each step change first resets this to false, and only Step3 sets it back to true. So on
     * entering Step2 with both answers already chosen, the button stays disabled until a choice
     * changes.
     */
    val actionButtonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(currentStep) {
            value = false
            if (it == EtfRiskTestStep.Step3) {
                value = true
            }
        }
        addSource(stepOneConfirmed) {
            if (currentStep.value == EtfRiskTestStep.Step1) {
                value = it
            }
        }
        addSource(question1Choice) {
            if (currentStep.value == EtfRiskTestStep.Step2) {
                // Both answers must be present, whether yes or no.
                value = question1Choice.value != null && question2Choice.value != null
            }
        }
        addSource(question2Choice) {
            if (currentStep.value == EtfRiskTestStep.Step2) {
                value = question1Choice.value != null && question2Choice.value != null
            }
        }
    }

    fun submitCurrentPage() {
        when (currentStep.value) {
            // A null step counts as Step1. stepOneConfirmed is not checked here, so the gate rests
            // on actionButtonEnabled alone.
            EtfRiskTestStep.Step1, null -> {
                currentStep.value = EtfRiskTestStep.Step2
            }
            EtfRiskTestStep.Step2 -> {
                val answerOne = question1Choice.value
                val answerTwo = question2Choice.value

                if (answerOne != null && answerTwo != null) {
                    // Sending the answers runs in its own coroutine, independent of the steps
                    // below. Only HttpError is caught and logged.
                    viewModelScope.launch {
                        try {
                            dataSource.session.submitEtfAssessment(EtfAssessmentEvent(answerOne, answerTwo))
                        } catch (e: HttpError) {
                            logger.error("Couldn't submit ETF assessment result: ${e.message}")
                        }
                    }
                }

                // Any "no" leads to Step3 before the agreement check. For example, (true, false)
                // goes to Step3, while (true, true) goes straight on to the check.
                if (answerOne == false || answerTwo == false) {
                    currentStep.value = EtfRiskTestStep.Step3
                    return
                }

                // Tracked so tests can wait for this job to finish.
                jobIdlingResource.track(viewModelScope.launch {
                    waitingState.value = true

                    // With no signed-in user, the result is reported as false and waiting ends at
                    // once.
                    val user = userSession.user ?: run {
                        _agreementResultView.value = OnceValue(false)
                        waitingState.value = false
                        return@launch
                    }

                    if (!user.etfAgreementAccepted) {
                        _agreementRequiredView.value = OnceValue(Unit)
                        // waitingState stays true here; it is cleared only when
                        // subscribeToEtfAgreementUpdates receives a change.
                        dataSource.networkApi.acceptEtfAgreement()
                    } else {
                        _agreementResultView.value = OnceValue(true)
                        waitingState.value = false
                    }
                })
            }
            // Runs the same agreement flow as the all-yes path of Step2.
            EtfRiskTestStep.Step3 -> {
                jobIdlingResource.track(viewModelScope.launch {
                    waitingState.value = true

                    val user = userSession.user ?: run {
                        _agreementResultView.value = OnceValue(false)
                        waitingState.value = false
                        return@launch
                    }

                    if (!user.etfAgreementAccepted) {
                        _agreementRequiredView.value = OnceValue(Unit)
                        dataSource.networkApi.acceptEtfAgreement()
                    } else {
                        _agreementResultView.value = OnceValue(true)
                        waitingState.value = false
                    }
                })
            }
        }
    }

    /**
     * Suspends for as long as the flow is collected, so the caller has to launch it in a scope
     * before acceptance is requested. Every status change is mapped to true whatever its content,
     * so any emission counts as acceptance.
     */
    suspend fun subscribeToEtfAgreementUpdates() {
        dataSource.subscriptionManager.subscribeToEtfAgreementStatusChange().map { true }.collect { accepted ->
            _agreementResultView.value = OnceValue(accepted)
            waitingState.value = false
        }
    }
}
