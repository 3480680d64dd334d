/*
 * Builds BankTransferViewModel over a real DepositLandingUseCaseImpl whose APIs come from one
 * StandInApis instance, then reads its LiveData once loading ends. The screen helper is an
 * extension on StandInApis, so each view model built in the test shares the same server and user.
 * Three view models are built in order, and the deposit made between the second and third is what
 * gives the third a linked account.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.manual

import androidx.lifecycle.SavedStateHandle
import api.PaymentApi
import api.ReminderApi
import api.StandInApis
import api.UserApi
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingUseCaseImpl
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deposit by bank transfer — the account to transfer to, and the linked account once known. */
@RunWith(RobolectricTestRunner::class)
class BankTransferViewModelTest {

    /**
     * Passes the flag through SavedStateHandle under recurring_deposit_flow, then blocks on the
     * main thread until loading is false, so details and uiState are read only after the use case
     * has answered.
     */
    private fun StandInApis.screen(recurring: Boolean): BankTransferViewModel {
        val useCase = DepositLandingUseCaseImpl(
            create(PaymentApi::class.java), create(ReminderApi::class.java),
            statusSubscription(),
            create(UserApi::class.java),
        )
        return BankTransferViewModel(SavedStateHandle(mapOf("recurring_deposit_flow" to recurring)), JobIdlingResource(), useCase)
            .also { vm -> StandInApis.awaitMain { vm.loading.value == false } }
    }

    @Test
    fun showsTransferDetailsThenTheLinkedAccount() = StandInApis().use { apis ->
        val first = apis.screen(recurring = false)
        val details = first.details.value!!
        // Removing the spaces and rechunking by four must give back the same string: an
        // 18-character value regroups as four groups of four plus one of two.
        assertEquals(details.iban.replace(" ", "").chunked(4).joinToString(" "), details.iban)
        assertTrue(details.description.isNotBlank() && details.beneficiary.isNotBlank())
        // No deposit has been made yet, so no account is linked.
        assertNull(details.userLinkedBankAccount)
        assertEquals(BoxedString.Simple(R.string.onboarding_deposit_bank_transfer_label_info), first.uiState.value!!.info)

        // Without a linked account the standing-order flow asks to link one first.
        val recurringUnlinked = apis.screen(recurring = true)
        // Same user, still unlinked, but the recurring flag switches the info text.
        assertEquals(BoxedString.Simple(R.string.recurring_deposit_bank_transfer_no_linked_account_subtitle), recurringUnlinked.uiState.value!!.info)

        // A first deposit links the account it came from.
        apis.server.payments.deposit(apis.user, "BANK_TRANSFER", BigDecimal("50.00"), "NL91ABNA0417164300", "ABN AMRO")
        val linked = apis.screen(recurring = true)
        // The label is the bank name passed to the deposit, then four asterisks and the last four
        // digits of its account.
        assertEquals("ABN AMRO ****4300", linked.details.value!!.userLinkedBankAccount)
        assertEquals(BoxedString.Simple(R.string.recurring_deposit_bank_transfer_footer), linked.details.value!!.footer)
        // Once an account is linked, both the footer and the info text change.
        assertEquals(BoxedString.Simple(R.string.onboarding_deposit_bank_transfer_label_info_account_linked), linked.uiState.value!!.info)
    }
}
