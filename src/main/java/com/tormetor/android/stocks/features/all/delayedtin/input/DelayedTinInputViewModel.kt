/*
 * Drives a tax number input screen. On creation it loads a tax number configuration, keeps it
 * together with the entered data in taxNumberConfig, and submits that data through the use case.
 * Each operation sets loading to true, runs one coroutine in viewModelScope, clears loading in
 * finally, and hands the job to jobIdlingResource. An HttpError becomes a OnceValue event on
 * configError or submitError, and a successful submit is signalled on submitSuccess.
 * setupSecondaryTaxNumber swaps in the configuration for a chosen country, so a later submit sends
 * the updated data.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.serialization.DelayedTinTaxNumberData
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.delayedtin.input.usecase.DelayedTinUseCaseListener
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.launch

class DelayedTinInputViewModel(
    private val useCase: DelayedTinUseCaseListener,
    val jobIdlingResource: JobIdlingResource
) : ViewModel() {

    internal val loadingMutable = MutableLiveData<Boolean>()
    val loading = loadingMutable

    private val configErrorMutable = MutableLiveData<OnceValue<HttpError>>()
    val configError = configErrorMutable

    private val submitErrorMutable = MutableLiveData<OnceValue<SubmitError>>()
    val submitError = submitErrorMutable

    internal val secondaryTaxNumberMutable = MutableLiveData<OnceValue<Unit>>()
    val secondaryTaxNumber = secondaryTaxNumberMutable

    private val submitSuccessMutable = MutableLiveData<OnceValue<Unit>>()
    val submitSuccess = submitSuccessMutable

    /**
     * Null until a fetch succeeds, and submit depends on it being set.
     */
    internal val taxNumberConfigMutable =
        MutableLiveData<TaxNumberConfigState?>()
    val taxNumberConfig = taxNumberConfigMutable

    init {
        // Loading starts as soon as the ViewModel is created, with no call needed from the screen.
        fetchConfig()
    }

    fun fetchConfig() {
        loadingMutable.value = true
        val job = viewModelScope.launch {

            try {
                // Keeps any tax number already in the state. On the first call from init the state
                // is null, so the number starts as an empty string with no secondary part.
                val taxNumber = taxNumberConfig.value?.taxNumberData?.taxNumber ?: ""
                val taxNumberData = DelayedTinTaxNumberData(taxNumber, null)
                val taxNumberConfig = useCase.fetchTaxNumberConfig()
                // Replaces the whole state, so hasSecondaryTaxNumber returns to its default of
                // null.
                taxNumberConfigMutable.value = TaxNumberConfigState(
                    taxNumberData = taxNumberData,
                    taxNumberConfig = taxNumberConfig
                )

            } catch (e: HttpError) {
                configErrorMutable.value = OnceValue(e)
            } finally {
                loadingMutable.value = false
            }
        }
        jobIdlingResource.track(job)
    }

    fun submit() {
        // With no loaded state, nothing is submitted and loading is left unchanged.
        taxNumberConfig.value?.let { taxNumberConfigValue ->
            loadingMutable.value = true
            val taxNumberData = taxNumberConfigValue.taxNumberData
            val job = viewModelScope.launch {
                try {
                    useCase.submit(taxNumberData)
                    submitSuccessMutable.value = OnceValue(Unit)
                } catch (e: HttpError) {
                    val boxedMessage = e.message
                    // Messages are matched case-insensitively. For example, "Invalid secondary
                    // TaxNumber" maps to the secondary error resource, "invalid taxnumber" maps to
                    // the first-number resource, and any other text is shown as it is, or as empty
                    // text if the message is null.
                    val errorMessage = if (boxedMessage?.contains("taxNumber", true) == true) {
                        if (boxedMessage.contains("secondary", true)) {
                            BoxedString.Simple(R.string.onboarding_secondary_tax_number_invalid_error)
                        } else {
                            BoxedString.Simple(R.string.onboarding_first_tax_number_invalid_error)
                        }
                    } else {
                        BoxedString.Plain(boxedMessage.orEmpty())
                    }

                    submitErrorMutable.value = OnceValue(
                        SubmitError(
                            e,
                            errorMessage
                        )
                    )
                } finally {
                    loadingMutable.value = false
                }
            }
            jobIdlingResource.track(job)
        }
    }

    fun setupSecondaryTaxNumber(
        country: Country,
        currentConfig: TaxNumberConfigState,
    ) {
        loadingMutable.value = true
        val job = viewModelScope.launch {
            try {
                // If no state is loaded yet, let yields null and the state is set to null. The new
                // data is built from the currentConfig argument, not from the stored value.
                taxNumberConfigMutable.value = taxNumberConfig.value
                    ?.let { taxNumberConfig ->
                        val taxNumberConfig =
                            useCase.getSecondaryTaxNumberConfig(country.countryCode)
                        taxNumberConfig.let {
                            // The secondary number starts with an empty value and with the country
                            // code as its domicile.
                            val taxNumberData = currentConfig.taxNumberData.copy(
                                secondaryTaxNumber = SecondaryTaxNumber(
                                    taxNumberDomicile = country.countryCode,
                                    taxNumberValue = ""
                                )
                            )
                            TaxNumberConfigState(
                                taxNumberData = taxNumberData,
                                taxNumberConfig = it,
                                hasSecondaryTaxNumber = true
                            )
                        }
                    }
            } catch (e: HttpError) {
                configErrorMutable.value = OnceValue(e)
            } finally {
                loadingMutable.value = false
            }
        }
        jobIdlingResource.track(job)
    }
}
