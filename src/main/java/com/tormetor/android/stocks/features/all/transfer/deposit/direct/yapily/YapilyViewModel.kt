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

    private var banks: List<YapilyBank> = listOf()
    /**
     * Starts as an empty list, so isEmpty reads true until the first load succeeds, including
     * while loading.
     */
    private val _banks = MutableLiveData<List<YapilyBank>>(banks)
    val banksLive: LiveData<List<YapilyBank>> get() = _banks
    val isEmpty: LiveData<Boolean> = _banks.map { it.isEmpty() }

    val _selection = MutableLiveData<Any>()
    val selection: LiveData<Any> get() = _selection
    val _retry = MutableLiveData<Any>()
    val retry: LiveData<Any> get() = _retry
    val _navigation = MutableLiveData<Any>()
    val navigation: LiveData<Any> get() = _navigation
    val _snack = MutableLiveData<Any?>()
    val snack: LiveData<Any?> get() = _snack

    /**
     * Banks are fetched once, as soon as the view model is created.
     */
    init {
        loadData()
    }

    private fun loadData() {
        _loading.value = true
        // Tracked so tests can wait on the idling resource until the fetch finishes.
        jobIdlingResource.track(viewModelScope.launch {
            try {
                val response = repository.getBanks()
                banks = response.banks
                _banks.value = banks
                _loading.value = false
            } catch (error: HttpError) {
                _loading.value = false
                _error.value = OnceValue(error)
            }
        })
    }
}
