/*
 * Holds the IBAN screen's validity state and one-shot click events. ibanValid starts null and is
 * set only through afterValidation. The click handlers post a fresh OnceValue to
 * private-by-convention mutable fields, and the activity observes their read-only LiveData views.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.ui.inputfilter.OnceValue

class YapilyIbanInputViewModel : ViewModel() {
    val ibanValid = MutableLiveData<Boolean?>(null)

    /**
     * Only an explicit true enables Next, so null (not yet validated) and false both disable it.
     */
    val nextButtonEnabled = ibanValid.map { it == true }

    val _navigationEvent = MutableLiveData<OnceValue<Unit>>()
    val navigationEvent: LiveData<OnceValue<Unit>> = _navigationEvent

    val _faqEvent = MutableLiveData<OnceValue<Unit>>()
    val faqEvent: LiveData<OnceValue<Unit>> = _faqEvent

    fun onNextClick() {
        _navigationEvent.value = OnceValue(Unit)
    }

    fun onFaqClick() {
        _faqEvent.value = OnceValue(Unit)
    }

    val afterValidation: (Boolean) -> Unit = {
        ibanValid.value = it
    }
}
