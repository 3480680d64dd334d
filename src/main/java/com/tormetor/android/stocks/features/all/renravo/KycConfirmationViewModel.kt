/*
 * Loads the renravo body from the repository's data source into renravoLiveData, from which
 * uiState derives a display state, and sends the same body back when the user confirms. getRenravo
 * must have delivered a body before onYesButtonClick does anything. A loading or submitting flag
 * wraps each request. HttpError failures of either request reach the shared error LiveData as
 * one-shot values, and each launched job is passed to jobIdlingResource.
 */
package com.tormetor.android.stocks.features.all.renravo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoBody
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoStatus
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import app.ui.inputfilter.OnceValue
import app.money.format.LocalizedFormatter
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class KycConfirmationViewModel(
    val formatter: LocalizedFormatter,
    val jobIdlingResource: JobIdlingResource,
    val renravoRepository: RenravoRepositoryImpl,
) : ViewModel() {

    /**
     * Starts true, so the screen reads as loading before the first getRenravo call.
     */
    private val _isLoading = MutableLiveData(true)

    val isLoadingLiveData: MutableLiveData<Boolean> = _isLoading

    private val _isSubmitting = MutableLiveData(false)

    val isSubmittingLiveData: MutableLiveData<Boolean> = _isSubmitting

    private val _saveResult = MutableLiveData<OnceValue<Unit>>()

    val saveResultLiveData: MutableLiveData<OnceValue<Unit>> = _saveResult

    private val _submitResult = MutableLiveData<OnceValue<Unit>>()

    val submitResultLiveData: MutableLiveData<OnceValue<Unit>> = _submitResult

    private val _error = MutableLiveData<OnceValue<HttpError>>()

    val errorLiveData: MutableLiveData<OnceValue<HttpError>> = _error

    /**
     * Whatever was last posted here is the body that onYesButtonClick submits.
     */
    val renravoLiveData = MutableLiveData<RenravoBody>()

    /**
     * Recomputed on every new renravo; a null body maps to a null state.
     */
    val uiState = renravoLiveData.map { renravo ->
        if (renravo == null) return@map null
        val details = renravo.personalDetails
        val dob = DateTime(details.dateOfBirth)
        val isValidating = renravo.status == RenravoStatus.VALIDATING
        val address = renravo.currentAddress
        val countryLabel = Country(address.country)
        val nationalityLabel = Country(details.nationality)
        val secondNationalityLabel = details.secondNationality?.let {
            Country(
                it,
            )
        }
        val isUsPerson = renravo.legalDetails.usPerson
        val typeOfFundsLabel = renravo.financialDetails.sourceOfFunds
        // Arguments are positional: firstName becomes name and lastName becomes surname.
        // Reordering the same-typed String parameters in the constructor would still compile and
        // silently put values in the wrong fields.
        KycConfirmationUIState(
            isValidating,
            details.firstName,
            details.lastName,
            formatter.shortDate().print(dob),
            countryLabel,
            nationalityLabel,
            secondNationalityLabel,
            isUsPerson,
            address.street,
            address.number,
            address.numberAddition,
            address.postalCode,
            address.city,
            typeOfFundsLabel,
        )
    }

    /**
     * On HttpError the previous renravo is kept and only the error is emitted. The finally
     * block clears loading after success, failure or cancellation.
     */
    fun getRenravo() {
        // postValue lets this run off the main thread; if several posts arrive before the main
        // thread handles them, observers see only the last one.
        _isLoading.postValue(true)
        val job = viewModelScope.launch {
            try {
                // Only HttpError is caught; other exceptions still run the finally block and then
                // escape the coroutine.
                renravoLiveData.postValue(renravoRepository.dataSource.getRenravo())
            } catch (e: HttpError) {
                _error.postValue(OnceValue(e))
            } finally {
                _isLoading.postValue(false)
            }
        }
        jobIdlingResource.track(job)
    }

    fun onYesButtonClick() {
        // Does nothing until a renravo has loaded, and then the submitting flag is never set.
        val renravoBody = renravoLiveData.value ?: return
        _isSubmitting.postValue(true)
        val job = viewModelScope.launch {
            try {
                // The loaded body is sent back unchanged; nothing in it is edited here.
                renravoRepository.dataSource.postRenravo(renravoBody)
                _submitResult.postValue(OnceValue(Unit))
            } catch (e: HttpError) {
                _error.postValue(OnceValue(e))
            } finally {
                _isSubmitting.postValue(false)
            }
        }
        jobIdlingResource.track(job)
    }

    /** The socket reported a change of the confirmation: the screen shows it as it now stands. */
    fun checkResult(event: com.tormetor.android.stocks.common.network.socket.subscription.renravo.RenravoSingleton) = getRenravo()
}
