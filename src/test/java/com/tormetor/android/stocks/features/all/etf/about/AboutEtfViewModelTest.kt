package com.tormetor.android.stocks.features.all.etf.about

import android.content.Context
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.user.core.UserSessionStorage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** E12: the introduction to ETFs and ETCs shows the first time only. */
@RunWith(RobolectricTestRunner::class)
class AboutEtfViewModelTest {
    @Test
    fun introductionShowsOnce() {
        val context = RuntimeEnvironment.getApplication()
        val storage = UserSessionStorage(
            context,
            context.getSharedPreferences("user", Context.MODE_PRIVATE),
            context.getSharedPreferences("secure", Context.MODE_PRIVATE),
            SerialisationModule.provideJson(),
        )
        assertTrue(AboutEtfViewModel(LeanplumManagerImpl(context), storage).buyEtfsFirstTime)
        assertFalse(AboutEtfViewModel(LeanplumManagerImpl(context), storage).buyEtfsFirstTime)
    }
}
