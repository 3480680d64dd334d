package com.tormetor.android.stocks.features.all.settings.biometric

import api.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The biometric unlock toggle (K3): the choice is stored where the PIN screen reads it. */
@RunWith(RobolectricTestRunner::class)
class BiometricAuthViewModelTest {
    private val backend = TestBackend()

    @After
    fun stop() = backend.close()

    @Test
    fun toggleIsStoredForThePinScreen() {
        val session = backend.startSession()
        val viewModel = BiometricAuthViewModel(session)
        assertEquals(false, viewModel.usesBiometricsFlow.value)
        viewModel.onToggleBiometricsUsage(true)
        assertEquals(true, session.storage.sharedPreferences.getBoolean("USES_BIOMETRICS_KEY", false))
        assertEquals(true, BiometricAuthViewModel(backend.startSession()).usesBiometricsFlow.value)
    }
}
