package com.tormetor.android.stocks.features.all.delayedtin.input

import api.StandInApis.Companion.awaitMain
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

/** The delayed tax ID (K6): the screen's view model over the use case, TaxNumberApi and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DelayedTinInputViewModelTest {
    private val backend = TestBackend()

    @After
    fun stop() = backend.close()

    @Test
    fun primaryAndSecondTaxNumberLiftTheSuspension() {
        val user = backend.signIn()
        // Past the suspension deadline: the account is blocked until the number is given.
        SettingsHandler.requireTaxNumber(user, suspendInDays = -1, deleteInDays = 30)
        assertEquals("BLOCKED", user.accountStatus)

        val viewModel = DelayedTinInputViewModel(
            DelayedTinUseCaseImpl(DelayedTinRepository(backend.api(TaxNumberApi::class.java))), JobIdlingResource()
        )
        awaitMain { viewModel.loading.value == false }
        val config = viewModel.taxNumberConfig.value!!
        assertEquals("BSN", config.taxNumberConfig.displayName)

        // The first number is typed, then a second country is chosen, as the screen does.
        val typed = config.copy(taxNumberData = config.taxNumberData.copy(taxNumber = "123456782"))
        viewModel.taxNumberConfigMutable.value = typed
        viewModel.setupSecondaryTaxNumber(Country("BE"), typed)
        awaitMain { viewModel.loading.value == false }
        val second = viewModel.taxNumberConfig.value!!
        assertEquals("Rijksregisternummer", second.taxNumberConfig.displayName)
        viewModel.taxNumberConfigMutable.value = second.copy(
            taxNumberData = second.taxNumberData.copy(
                secondaryTaxNumber = second.taxNumberData.secondaryTaxNumber!!.copy(taxNumberValue = "85073003328")
            )
        )

        viewModel.submit()
        awaitMain { viewModel.loading.value == false }
        assertNotNull(viewModel.submitSuccess.value)
        assertEquals("123456782", user.settings.taxNumber)
        assertEquals("BE" to "85073003328", user.settings.secondaryTaxNumber)
        assertFalse(user.settings.tinRequired)
        assertEquals("READY", user.accountStatus)
    }
}
