/*
 * Drives a deposit consent screen: the view writes amount, date, reference, chosen bank and method
 * configuration into mutable LiveData, while derived LiveData format the amount and date and
 * expose the beneficiary name. onNextClick turns the reference, bank id and amount into a
 * YapilyDeposit and sends it through the repository in a coroutine. It publishes the redirect URL
 * or the HttpError as one-shot OnceValue events, with the loading flag raised around the call. The
 * launched job is registered with the JobIdlingResource.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.money.format.LocalizedFormatter
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyDeposit
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyMethodConfiguration
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import app.onboarding3.ConfigKeys
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyConsentRepository
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class YapilyConsentViewModel(
  private val formatter: LocalizedFormatter,
  repository: YapilyConsentRepository,
  crmTracker: LeanplumManagerImpl,
  private val jobIdlingResource: JobIdlingResource
) : ViewModel() {

  private val repository: YapilyConsentRepository = repository
  val crmTracker: CrmEventListener = crmTracker

  /**
   * Holds the redirect URL from a successful deposit call, wrapped so that an observer consumes it
   * once; the URL itself may be null.
   */
  private val successResult = MutableLiveData<OnceValue<String?>>()
  val success: LiveData<OnceValue<String?>> = successResult

  /** The terms and conditions to open. */
  val amountState = MutableLiveData<OnceValue<String>>()
  val amountStateLive: LiveData<OnceValue<String>> = amountState

  /** Back to the deposit landing. */
  val pendingAmount = MutableLiveData<OnceValue<Unit>>()
  val pendingAmountLive: LiveData<OnceValue<Unit>> = pendingAmount

  val amountInput = MutableLiveData<BigMoney>()
  /**
   * Emits nothing until amountInput is first set, and reformats in the user-value style on each
   * new amount.
   */
  val amountText: LiveData<String> = amountInput.map {
    formatter.format(it) { options: FormatOptions -> options.style = FormatStyle.UserValue }
  }

  val methodConfiguration = MutableLiveData<YapilyMethodConfiguration>()
  val selectedBank = MutableLiveData<YapilyBank>()

  /**
   * Follows methodConfiguration, so the creditor name stays empty until a configuration is posted.
   */
  val creditorName = methodConfiguration.map { it.beneficiaryName }

  val dateInput = MutableLiveData<DateTime>()
  val dateText: LiveData<String> = dateInput.map { formatter.relativeDate().print(it) }

  val reference = MutableLiveData<String>()

  private val loadingState = MutableLiveData<Boolean>()
  val isLoading: LiveData<Boolean> = loadingState

  private val errorResult = MutableLiveData<OnceValue<HttpError>>()
  val error: LiveData<OnceValue<HttpError>> = errorResult

  /** The link to the open-banking provider's terms and conditions. */
  fun onFaqClick() {
    // Publishes the resolved config value as a string through amountState, which the view observes
    // for the page to open.
    amountState.value = OnceValue(crmTracker.resolveValue(ConfigKeys.yapilyTermsAndConditions).toString())
  }

  fun onNextClick() {
    val refValue = reference.value
    // Missing bank or amount ends the call before loading is raised, so nothing visible happens; a
    // null reference is still sent.
    val bankId = selectedBank.value?.id ?: return
    val amountValue = amountInput.value?.amount ?: return
    loadingState.postValue(true)

    val deposit = YapilyDeposit(refValue, bankId, amountValue)

    val consentJob = viewModelScope.launch {
      try {
        val result = this@YapilyConsentViewModel.repository.consentRepository.initiateYapilyDeposit(deposit)
        successResult.postValue(OnceValue(result.redirectUrl))
      } catch (cause: HttpError) {
        errorResult.postValue(OnceValue(cause))
      } finally {
        // Clears loading on success, HttpError, other exceptions and cancellation alike.
        loadingState.postValue(false)
      }
    }

    jobIdlingResource.track(consentJob)
  }
}
