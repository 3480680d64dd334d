/*
 * Drives the question about a second tax country. Each of the yes, no and country-pick actions
 * posts a SecondaryInputBase, wrapped in OnceValue, to countries: a country list, the default
 * value or the chosen country. The country list is fetched from the repository on first use,
 * stored in the SavedStateHandle and reused on later calls. The selected country is stored there
 * too. Loading and HTTP errors are reported through separate LiveData.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.secondary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.delayedtin.input.usecase.DelayedTinUseCaseImpl
import com.tormetor.android.stocks.features.all.delayedtin.input.usecase.DelayedTinUseCaseListener
import kotlinx.coroutines.launch
import app.ui.inputfilter.OnceValue

class DelayedTinCountryQuestionViewModel(
    private val handle: SavedStateHandle,
    useCase: DelayedTinUseCaseImpl,
    private val jobIdlingResource: JobIdlingResource
) : ViewModel() {

    private val useCase: DelayedTinUseCaseListener = useCase

    private val loadingLiveData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingLiveData

    private val countriesMutableLiveData = MutableLiveData<OnceValue<SecondaryInputBase>>()
    val countries: LiveData<OnceValue<SecondaryInputBase>> = countriesMutableLiveData

    private val errorMutableLiveData = MutableLiveData<OnceValue<HttpError>>()
    val error: LiveData<OnceValue<HttpError>> = errorMutableLiveData

    /**
     * Restored from the key that onCountrySelected writes, so it is null until a country has been
     * picked and saved.
     */
    var selectedCountry: Country? = handle.get("selected_country")
    private var cachedCountries: List<Country>? = handle.get("countries")

    fun openCountryList() {
        cachedCountries.let {
            if (it == null) {
                // Only a call with no cached list reaches the network. Loading stays true until
                // the finally block, whether the fetch succeeds or throws HttpError.
                loadingLiveData.value = true
                val job = viewModelScope.launch {
                    try {
                        cachedCountries = (useCase as DelayedTinUseCaseImpl).repository.getCountries()
                        // The fetched list is saved so that a restored ViewModel goes straight to
                        // the cached branch.
                        handle["countries"] = cachedCountries
                        countriesMutableLiveData.value = OnceValue(
                            ToCountryList(cachedCountries ?: listOf())
                        )
                    } catch (error: HttpError) {
                        errorMutableLiveData.value = OnceValue(error)
                    } finally {
                        loadingLiveData.value = false
                    }
                }
                // Registers the job with the idling resource so that tests can wait for the fetch.
                jobIdlingResource.track(job)
            } else {
                // A cached list is posted at once, with no loading change and no fetch.
                countriesMutableLiveData.value = OnceValue(ToCountryList(it))
            }
        }
    }

    /** "Yes, I pay taxes in another country": the countries to choose from. */
    fun onYesButtonClick() = openCountryList()

    /** "No": no second tax number. */
    fun onNoButtonClick() {
        countriesMutableLiveData.value = OnceValue(SecondaryInputDefault.INSTANCE)
    }

    fun onCountrySelected(country: Country) {
        selectedCountry = country
        handle["selected_country"] = country
        countriesMutableLiveData.value = OnceValue(SelectedCountry(country))
    }
}
