package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily

import api.PaymentApi
import api.StandInApis
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentViewModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J5: open banking — the bank list, the consent step's deposit, the bank's page and the link back. */
@RunWith(RobolectricTestRunner::class)
class OpenBankingDepositTest {

    @Test
    fun depositThroughTheChosenBank() = StandInApis().use { apis ->
        val repository = YapilyConsentRepository(apis.create(PaymentApi::class.java))

        val banks = YapilyViewModel(repository, JobIdlingResource())
        StandInApis.awaitMain { banks.loading.value == false }
        assertEquals(listOf("ING", "Rabobank"), banks.banksLive.value!!.map { it.name })
        banks.onQueryChange(" rabo ")
        val bank = banks.banksLive.value!!.single()
        banks.onBankClick(bank)

        val consent = YapilyConsentViewModel(StandInApis.formatter(), repository, LeanplumManagerImpl(RuntimeEnvironment.getApplication()), JobIdlingResource())
        consent.selectedBank.value = banks.retry.value!!.take()
        consent.reference.value = "NL91ABNA0417164300"
        consent.amountInput.value = BigMoney("EUR", 2, BigDecimal("30.00"))
        consent.onNextClick()
        StandInApis.awaitMain { consent.success.value != null }

        val link = apis.follow(consent.success.value!!.take()!!)!!
        assertTrue(link, link.startsWith("stocks://yapily/callback?one-time-token="))
        assertEquals(BigDecimal("30.00"), apis.user.cash)
        assertEquals("Rabobank", apis.user.payments.accounts.single().bankName)
    }
}
