/*
 * Holds the state for a bank picker. It loads the bank list once when it is created, keeps the
 * full list in `banks`, and publishes a filtered copy through `banksLive`, with `isEmpty` derived
 * from that copy. Each click handler posts a new OnceValue on its own LiveData for the screen to
 * observe. `loading` and `error` report the progress of the single network call made in
 * `loadData`.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import kotlinx.coroutines.launch

class YapilyViewModel(private val repository: YapilyConsentRepository, private val jobIdlingResource: JobIdlingResource) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading
    private val _error = MutableLiveData<OnceValue<HttpError>>()
    val error: LiveData<OnceValue<HttpError>> get() = _error

    /**
     * This is the unfiltered source. Every query filters it afresh, so typing a shorter query
     * widens the results again.
     */
    private var banks: List<YapilyBank> = listOf()
    /**
     * It starts as an empty list, so `isEmpty` reads true until the load finishes.
     */
    private val _banks = MutableLiveData<List<YapilyBank>>(banks)
    val banksLive: LiveData<List<YapilyBank>> get() = _banks
    /**
     * This is also true when a query matches no bank.
     */
    val isEmpty: LiveData<Boolean> = _banks.map { it.isEmpty() }

    /** Back: the selection closes. */
    val _selection = MutableLiveData<OnceValue<Unit>>()
    val selection: LiveData<OnceValue<Unit>> get() = _selection
    /** The bank picked. */
    val _retry = MutableLiveData<OnceValue<YapilyBank>>()
    val retry: LiveData<OnceValue<YapilyBank>> get() = _retry
    /** "Can't find your bank": chat with support. */
    val _navigation = MutableLiveData<OnceValue<Unit>>()
    val navigation: LiveData<OnceValue<Unit>> get() = _navigation
    /** Deposit by bank transfer instead. */
    val _snack = MutableLiveData<OnceValue<Unit>>()
    val snack: LiveData<OnceValue<Unit>> get() = _snack

    init {
        loadData()
    }

    fun onBackClick() {
        _selection.value = OnceValue(Unit)
    }

    /** Shows the banks whose name contains [query], ignoring case; all of them for a blank query. */
    fun onQueryChange(query: String) {
        // For example, the query " NORTH " is trimmed to "NORTH" and matches a bank named
        // "Northbank". A query of only spaces shows every bank.
        _banks.value = banks.filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }
    }

    fun onBankClick(bank: YapilyBank) {
        _retry.value = OnceValue(bank)
    }

    fun onChatClick() {
        _navigation.value = OnceValue(Unit)
    }

    fun onBankTransferClick() {
        _snack.value = OnceValue(Unit)
    }

    /**
     * The method is public, so it can be called again, for example to retry. Each call starts a
     * new request.
     */
    fun loadData() {
        // This is set before the coroutine is launched, so observers see loading right away.
        _loading.value = true
        jobIdlingResource.track(viewModelScope.launch {
            try {
                val response = repository.consentRepository.getYapilyBanks()
                banks = response.banks
                // The list is replaced with the full result, whatever the current query is.
                _banks.value = banks
                _loading.value = false
            } catch (error: HttpError) {
                _loading.value = false
                _error.value = OnceValue(error)
            }
        })
    }
}
