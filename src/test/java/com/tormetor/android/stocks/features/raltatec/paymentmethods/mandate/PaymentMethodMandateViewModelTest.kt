package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import api.StandInApis.Companion.awaitMain
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.SavingsPlanApi
import app.money.format.MoneyFormatter
import backend.BackendBankAccount
import backend.SignedInBackend
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormat
import com.tormetor.android.stocks.common.utils.format.date.DateFormatterImpl
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormat
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormat
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormat
import com.tormetor.android.stocks.common.utils.format.percentage.DecimalPercentageFormat
import com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.usecase.CreateMandateUseCaseImpl
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** I8: the mandate screen's view model shows the direct-debit mandate and signs it once on confirm. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodMandateViewModelTest {
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun confirmSignsTheMandateOnce() {
        backend.user.payments.accounts += BackendBankAccount("a1", "NL91ABNA0417164300", "ABN AMRO")
        val automated = runBlocking { backend.api<SavingsPlanApi>().getPaymentMethods() }
            .paymentMethods.filterIsInstance<PlanPaymentMethod.Automated>().single()
        val context = RuntimeEnvironment.getApplication()
        val formatter = MoneyFormatter(CurrencyFormat(), NoCurrencyFormat(), OrdinalFormat(), DecimalFormat(), DecimalPercentageFormat(), DateFormatterImpl(context))
        val viewModel = PaymentMethodMandateViewModel(
            SavedStateHandle(mapOf("mandate" to automated.mandate, "bankAccountDetails" to automated.bankAccountDetails)),
            formatter,
            CreateMandateUseCaseImpl(backend.api()),
            JobIdlingResource(),
        )
        assertEquals("NL91ABNA0417164300" to null, viewModel.uiState.iban to viewModel.uiState.id)

        val created = CopyOnWriteArrayList<String>()
        val collector = CoroutineScope(Dispatchers.Main).launch { viewModel.resultsFlow.collect { created += it } }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onConfirmClick()
        viewModel.onConfirmClick()
        awaitMain { created.isNotEmpty() }
        collector.cancel()
        assertEquals(listOf(backend.server.savingsPlans.plansOf(backend.user).mandateId), created)
        assertEquals(1, backend.state.count("POST /payment-query/21/payment/direct-debit/mandate/create"))
        assertFalse(viewModel.loadingState.value)
    }
}
