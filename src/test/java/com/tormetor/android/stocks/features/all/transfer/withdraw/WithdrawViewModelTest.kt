package com.tormetor.android.stocks.features.all.transfer.withdraw

import androidx.lifecycle.SavedStateHandle
import api.PaymentApi
import api.PortfolioPresentationApi
import api.StandInApis
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J8: withdrawing to the linked bank account through the withdraw screen's view model. */
@RunWith(RobolectricTestRunner::class)
class WithdrawViewModelTest {

    private fun StandInApis.screen(): Pair<WithdrawViewModel, WithdrawViewModelFactory> {
        val factory = WithdrawViewModelFactory(create(PortfolioPresentationApi::class.java), create(PaymentApi::class.java))
        val vm = WithdrawViewModel(SavedStateHandle(), factory, JobIdlingResource(), StandInApis.formatter())
        listOf(vm.showNext, vm.bankAccountButtonText).forEach { it.observeForever {} }
        vm.loadAccounts()
        return vm to factory
    }

    @Test
    fun withdrawsWithinTheAvailableCash() = StandInApis().use { apis ->
        // With no linked account there is nowhere to withdraw to.
        val (empty, _) = apis.screen()
        StandInApis.awaitMain { empty.noAccountsEvents.value != null }
        assertNotNull(empty.noAccountsEvents.value!!.take())

        apis.server.payments.deposit(apis.user, "BANK_TRANSFER", BigDecimal("100.00"), "NL91ABNA0417164300", "ABN AMRO")
        val (vm, factory) = apis.screen()
        StandInApis.awaitMain { vm.bankAccountButtonText.value?.startsWith("null") == false }
        assertEquals("ABN AMRO ****4300", vm.bankAccountButtonText.value)

        "100.01".forEach { vm.onDigitInput(it.toString()) }
        assertFalse(vm.showNext.value!!)
        repeat(6) { vm.onDeleteClick() }
        "40".forEach { vm.onDigitInput(it.toString()) }
        assertTrue(vm.showNext.value!!)

        vm.showSummary()
        val args = (vm.confirmationEvents.value!!.take() as PerformWithdraw).args
        assertEquals(BigDecimal("40.00"), args.amount.amount.setScale(2))
        // The loading step sends it, as WithdrawLoadingFragment does.
        runBlocking { factory.repository.updateAccount(args.bankId, args.amount) }
        assertEquals(BigDecimal("60.00"), apis.user.cash)
    }
}
