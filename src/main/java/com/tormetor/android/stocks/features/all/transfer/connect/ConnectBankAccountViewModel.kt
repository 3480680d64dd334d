package com.tormetor.android.stocks.features.all.transfer.connect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import app.money.format.LocalizedFormatter
import java.math.BigDecimal

class ConnectBankAccountViewModel(
    numberFormatter: LocalizedFormatter,
) : ViewModel() {
    val oneCentLiveData = MutableLiveData<Any>()
    val exposedOneCentLiveData: MutableLiveData<Any> = oneCentLiveData
    /**
     * Building from the string "0.01" gives an exact one-cent BigDecimal, without the binary error
     * that BigDecimal(0.01) would carry.
     */
    val oneCent: String = numberFormatter.formatCurrency(BigMoney("EUR", 2, BigDecimal(0.01.toString()))) {
        style(FormatStyle.UserValue)
    }
}
