package com.tormetor.android.stocks.features.all.delayedtin.input

import android.os.Looper
import api.TaxNumberApi
import api.TestBackend
import backend.SettingsHandler
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.delayedtin.input.usecase.DelayedTinRepository
import com.tormetor.android.stocks.features.all.delayedtin.input.usecase.DelayedTinUseCaseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The delayed tax ID (K6): the screen's view model over the use case, TaxNumberApi and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DelayedTinInputViewModelTest {
    private val backend = TestBackend()

    @After
    fun stop() = backend.close()

    private fun DelayedTinInputViewModel.settle() {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (loading.value != false && System.currentTimeMillis() < deadline)
    }

    @Test
    fun primaryAndSecondTaxNumberLiftTheSuspension() {
        val user = backend.signIn()
        // Past the suspension deadline: the account is blocked until the number is given.
        SettingsHandler.requireTaxNumber(user, suspendInDays = -1, deleteInDays = 30)
        assertEquals("BLOCKED", user.accountStatus)

        val viewModel = DelayedTinInputViewModel(
            DelayedTinUseCaseImpl(DelayedTinRepository(backend.api(TaxNumberApi::class.java))), JobIdlingResource()
        )
        viewModel.settle()
        val config = viewModel.taxNumberConfig.value!!
        assertEquals("BSN", config.taxNumberConfig.displayName)

        // The first number is typed, then a second country is chosen, as the screen does.
        val typed = config.copy(taxNumberData = config.taxNumberData.copy(taxNumber = "123456782"))
        viewModel.taxNumberConfigMutable.value = typed
        viewModel.setupSecondaryTaxNumber(Country("BE"), typed)
        viewModel.settle()
        val second = viewModel.taxNumberConfig.value!!
        assertEquals("Rijksregisternummer", second.taxNumberConfig.displayName)
        viewModel.taxNumberConfigMutable.value = second.copy(
            taxNumberData = second.taxNumberData.copy(
                secondaryTaxNumber = second.taxNumberData.secondaryTaxNumber!!.copy(taxNumberValue = "85073003328")
            )
        )

        viewModel.submit()
        viewModel.settle()
        assertNotNull(viewModel.submitSuccess.value)
        assertEquals("123456782", user.settings.taxNumber)
        assertEquals("BE" to "85073003328", user.settings.secondaryTaxNumber)
        assertFalse(user.settings.tinRequired)
        assertEquals("READY", user.accountStatus)
    }
}
