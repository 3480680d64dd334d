/*
 * Runs the address step of onboarding: on creation it fetches the step, picks a country-specific
 * line layout from the step's config, and creates one observable state per form field in that
 * layout. Callers push edits through updateValue and then call submitAddress, which reads the
 * current field values into an address, finalizes the step through the use case and hands the
 * result to the checkpoint navigator. Loading, submitting and navigation icon state are exposed as
 * LiveData, while one-off navigation events go through shared flows. Both the fetch and submit
 * coroutines are tracked by the idling resource.
 */
package com.tormetor.android.stocks.onboarding.ui.address

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.OnboardingAddress
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.product.hasPreviousLink
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointViewState
import com.tormetor.android.stocks.onboarding.domain.address.AddressLinesConfig
import com.tormetor.android.stocks.onboarding.domain.address.DEAddressConfig
import com.tormetor.android.stocks.onboarding.domain.address.FRAddressConfig
import com.tormetor.android.stocks.onboarding.domain.address.IEAddressConfig
import com.tormetor.android.stocks.onboarding.domain.address.ITAddressConfig
import com.tormetor.android.stocks.onboarding.domain.address.NLAddressConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.step.OnboardingStepData
import com.tormetor.android.stocks.onboarding.step.OnboardingStepErrorDialogState
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFailure
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLiveDataProvider
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLoading
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.onboarding.usecase.address.AddressUseCase
import com.tormetor.android.stocks.ui.text.TextValidator
import progress.state.CurrentUserProgressViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * analyticsManager is used only in init, so it is not kept as a property; the other dependencies
 * are needed by later calls.
 */
internal class HomeAddressViewModel(
    analyticsManager: AnalyticsManager,
    private val addressUseCase: AddressUseCase,
    private val sideEffectHandler: OnboardingMainNavigation,
    private val stepFetcher: OnboardingStepFetcher,
    private val jobIdlingResource: JobIdlingResource,
    private val checkpointHandler: OnboardingCheckpointNavigator
) : ViewModel(), OnboardingStepLiveDataProvider {
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState
    private val submittingState = MutableLiveData<Boolean>()
    val submitting: LiveData<Boolean> = submittingState

    private val navigationIconState = MutableLiveData<Int>()
    val navigationIcon: LiveData<Int> = navigationIconState

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the value
     * and drops it when nothing is collecting.
     */
    private val stepEvents = MutableSharedFlow<StepDescription<*, *>>()
    val stepEventFlow = stepEvents.asSharedFlow()

    private val intentEvents = MutableSharedFlow<Intent>()
    val intentEventFlow = intentEvents.asSharedFlow()

    /**
     * Filled by fetchStep, with one entry for each field of the chosen layout; a later fetch
     * replaces entries with the same key with fresh empty states and leaves other keys in place.
     */
    val fieldStates = mutableMapOf<AddressKey, MutableLiveData<AddressFormViewState>>()

    private val _addressFieldsConfig = MutableLiveData<AddressConfig>()
    val addressConfig = _addressFieldsConfig

    private val _addressDomain = MutableLiveData<AddressLinesConfig>()
    val addressDomain = _addressDomain

    val stepState = MutableLiveData<CurrentStepConfiguration>()
    /**
     * Gives the step provider interface the same state that fetchStep writes.
     */
    override fun liveData() = stepState

    val progressInfo =
        CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, progress = 90)

    /**
     * The fetch starts at once, so fieldStates stays empty until the first step data arrives.
     */
    init {
        analyticsManager.setScreenListener(OnboardingAddress())
        fetchStep()
    }

    private fun fetchStep() {
        jobIdlingResource.track(viewModelScope.launch {
            // collectLatest cancels handling of an older emission when a new one arrives; the
            // branches below do not suspend, so each one completes before the next emission is
            // handled.
            stepFetcher.fetchStep(addressUseCase).collectLatest {
                when (it) {
                    is OnboardingStepLoading -> loadingState.value = it.value

                    is OnboardingStepData -> {
                        val step = it.description
                        // A step that has a previous link gets a back arrow; otherwise the icon is
                        // a close icon.
                        navigationIconState.value = if (step.hasPreviousLink()) {
                            R.drawable.ic_back_arrow
                        } else {
                            R.drawable.ic_close
                        }

                        stepState.value = CurrentStepConfiguration(step, null)
                        // The step config must be an AddressConfig, or this cast throws.
                        val config = step.config as AddressConfig
                        // Any address type other than the four listed falls back to the NL layout.
                        val addressConfig = when (config.type) {
                            AddressType.DE_BASED -> DEAddressConfig(config)
                            AddressType.FR_BASED -> FRAddressConfig(config)
                            AddressType.IE_BASED -> IEAddressConfig(config)
                            AddressType.IT_BASED -> ITAddressConfig(config)
                            else -> NLAddressConfig(config)
                        }

                        (addressConfig.getLines() as List<AddressFormLine>)
                            .flatMap { it.fields }
                            .forEach { element ->
                                fieldStates[element.key] =
                                    MutableLiveData(AddressFormViewState("", element.validator))
                            }
                        // Set after fieldStates is filled, so an observer reacting to this can
                        // call fieldState for any key in the layout without getValue throwing.
                        _addressDomain.value = addressConfig
                    }

                    is OnboardingStepFailure -> sideEffectHandler.selectStep(
                        OnboardingStepErrorDialogState(it.error) { fetchStep() }
                    )
                }
            }
        })
    }

    /**
     * submittingState is reset only on HttpError; after a successful submit it stays true while
     * navigation moves on.
     */
    fun submitAddress() {
        jobIdlingResource.track(viewModelScope.launch {
            submittingState.value = true

            try {
                val details = buildAddressDetails(fieldStates)
                val description = addressUseCase.getStep().finalize(details)

                nextStepNavigation(description)
            } catch (error: HttpError) {
                submittingState.value = false
                sideEffectHandler.navigateToStep(OnboardingStepErrorDialogState(error) {
                    submitAddress()
                })
            }
        })
    }

    /**
     * Marks personal details as complete in a single checkpoint and asks the navigator for a
     * checkpoint screen that leads on to the finalized step.
     */
    private suspend fun nextStepNavigation(description: StepDescription<*, *>) {
        val checkpoints = listOf(
            OnboardingCheckpointViewState(
                ProgressStep.PERSONAL_DETAILS,
                ProgressStepStatus.COMPLETE
            )
        )
        val checkpointIntent = checkpointHandler.createIntent(
            navIconRes = R.drawable.ic_back_arrow,
            titleRes = R.string.onboarding_checkpoint_personal_details_title,
            descriptionRes = R.string.onboarding_checkpoint_personal_details_description,
            currentStatus = checkpoints,
            nextStepDescription = description
        )

        // When createIntent returns an intent, it is emitted and this screen finishes, and the
        // next step is reached through the checkpoint screen. When it returns null, the step
        // description is emitted directly.
        if (checkpointIntent != null) {
            intentEvents.emit(checkpointIntent)
            // emit suspends until current collectors receive the intent, so finish runs only after
            // delivery.
            sideEffectHandler.finish()
        } else {
            stepEvents.emit(description)
        }
    }

    /**
     * Street, city and postcode become "" when their field is missing or has a null value, while
     * building, number, addition and province stay null in that case. For example, a layout
     * without Province gives province = null, and a Street value of "  Main St " becomes "Main
     * St".
     */
    private fun buildAddressDetails(
        fields: MutableMap<AddressKey, MutableLiveData<AddressFormViewState>>
    ): AddressDetails {
        val street = findLiveDataByKey(fields, AddressKey.Street)
        val city = findLiveDataByKey(fields, AddressKey.City)
        val postcode = findLiveDataByKey(fields, AddressKey.Postcode)
        val number = findLiveDataByKey(fields, AddressKey.Number)
        val addition = findLiveDataByKey(fields, AddressKey.Addition)
        val building = findLiveDataByKey(fields, AddressKey.Building)
        val province = findLiveDataByKey(fields, AddressKey.Province)

        val address =
            Address(
                building = building?.trim(),
                street = street.orEmpty().trim(),
                number = number?.trim(),
                numberAddition = addition?.trim(),
                city = city.orEmpty().trim(),
                postalCode = postcode.orEmpty().trim(),
                province = province?.trim(),
            )

        return AddressDetails(address)
    }

    /**
     * The first value is the field's AddressFormViewState and the second is its text; either being
     * absent yields null.
     */
    private fun findLiveDataByKey(
        fields: MutableMap<AddressKey, MutableLiveData<AddressFormViewState>>,
        key: AddressKey
    ) = fields[key]?.value?.value

    private fun findTextByKey(config: AddressLinesConfig, key: AddressKey): TextValidator =
        (config.getLines() as List<AddressFormLine>).flatMap { it.fields }.first { it.key == key }.validator

    /**
     * getValue throws when the key has no entry, for example before the step data has arrived or
     * when the key is not in the chosen layout.
     */
    fun fieldState(key: AddressKey): LiveData<AddressFormViewState> = fieldStates.getValue(key)

    fun updateValue(key: AddressKey, value: String) {
        // Keys with no entry are ignored. copy replaces only the text and keeps the field's
        // validator.
        fieldStates[key]?.let { it.value = it.value?.copy(value = value) }
    }
}
