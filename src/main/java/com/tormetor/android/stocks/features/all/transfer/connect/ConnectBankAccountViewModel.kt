/*
 * Holds one-shot ConnectResultState events for the connect screen, along with a preformatted
 * one-cent amount. A transfer click and a back press each post a fresh OnceValue to the same
 * LiveData, which exposedOneCentLiveData also references.
 */
package com.tormetor.android.stocks.features.all.transfer.connect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import app.money.format.LocalizedFormatter
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions
import java.math.BigDecimal

class ConnectBankAccountViewModel(
    numberFormatter: LocalizedFormatter,
) : ViewModel() {
    val oneCentLiveData = MutableLiveData<OnceValue<ConnectResultState>>()
    val exposedOneCentLiveData: MutableLiveData<OnceValue<ConnectResultState>> = oneCentLiveData
    /**
     * Building from the string "0.01" makes the BigDecimal exactly one cent rather than the
     * double's binary approximation. It is formatted once, at construction, with the UserValue
     * style.
     */
    val oneCent: String = numberFormatter.format(BigMoney("EUR", 2, BigDecimal(0.01.toString()))) { options: FormatOptions ->
        options.style = FormatStyle.UserValue
    }
    val oneCentText: String get() = oneCent

    /** Continue: deposit a cent from the account to link. */
    fun onTransferClick() {
        // Assigning value directly must happen on the main thread. Observers receive a new
        // OnceValue on every click.
        oneCentLiveData.value = OnceValue(ConnectResultState.SECOND_INSTANCE)
    }

    fun onBackPress() {
        oneCentLiveData.value = OnceValue(ConnectResultState.INSTANCE)
    }
}
