package com.tormetor.android.stocks.features.all.transfer.connect

import api.StandInApis
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J9: linking a bank account: the one-cent explanation, then on to the deposit or back. */
@RunWith(RobolectricTestRunner::class)
class ConnectBankAccountViewModelTest {

    @Test
    fun explainsTheOneCentDeposit() {
        val connect = ConnectBankAccountViewModel(StandInApis.formatter())
        assertTrue(connect.oneCentText, connect.oneCentText.contains("0.01") || connect.oneCentText.contains("0,01"))
        connect.onTransferClick()
        assertSame(ConnectResultState.SECOND_INSTANCE, connect.exposedOneCentLiveData.value!!.take())
        connect.onBackPress()
        assertSame(ConnectResultState.INSTANCE, connect.exposedOneCentLiveData.value!!.take())
    }
}
