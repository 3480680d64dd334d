package com.tormetor.android.stocks.features.all.transfer.withdraw

import androidx.lifecycle.SavedStateHandle
import api.PaymentApi
import api.PortfolioPresentationApi
import api.StandInApis
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Withdrawing to the linked bank account through the withdraw screen's view model. */
@RunWith(RobolectricTestRunner::class)
class WithdrawViewModelTest {

    private fun StandInApis.screen(): WithdrawViewModel {
        val factory = WithdrawViewModelFactory(create(PortfolioPresentationApi::class.java), create(PaymentApi::class.java))
        val vm = WithdrawViewModel(SavedStateHandle(), factory, JobIdlingResource(), StandInApis.formatter())
        // Keeps both LiveData active, so any value that a mapped or mediated LiveData computes
        // only while observed is there to read.
        listOf(vm.showNext, vm.bankAccountButtonText).forEach { it.observeForever {} }
        vm.loadAccounts()
        return vm
    }

    @Test
    fun onlyAnAmountWithinTheAvailableCashGoesOn() = StandInApis().use { apis ->
        // With no linked account there is nowhere to withdraw to.
        val empty = apis.screen()
        StandInApis.awaitMain { empty.noAccountsEvents.value != null }
        assertNotNull(empty.noAccountsEvents.value!!.take())

        apis.server.payments.deposit(apis.user, "BANK_TRANSFER", BigDecimal("100.00"), "NL91ABNA0417164300", "ABN AMRO")
        val vm = apis.screen()
        StandInApis.awaitMain { vm.bankAccountButtonText.value?.startsWith("null") == false }
        assertEquals("ABN AMRO ****4300", vm.bankAccountButtonText.value)

        "100.01".forEach { vm.onDigitInput(it.toString()) }
        assertFalse(vm.showNext.value!!)
        // "100.01" went in as six inputs, more than the 100.00 deposited; six deletes clear all of
        // them, and 40 then falls within the available cash.
        repeat(6) { vm.onDeleteClick() }
        "40".forEach { vm.onDigitInput(it.toString()) }
        assertTrue(vm.showNext.value!!)
    }
}
