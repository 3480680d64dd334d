package com.tormetor.android.stocks.crm

import app.onboarding3.ConfigKeys
import com.leanplum.Leanplum
import com.leanplum.internal.VarCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** L6: the CRM's remote variables as the screens read them: the declared default until the CRM sends a value. */
@RunWith(RobolectricTestRunner::class)
class LeanplumManagerImplTest {
    @Test
    fun remoteValueOverridesTheDefault() {
        val context = RuntimeEnvironment.getApplication()
        Leanplum.setApplicationContext(context)
        val manager = LeanplumManagerImpl(context)
        val link = ConfigKeys.savingsPlanDirectDebitLearnMore
        val default = link.lpVar.defaultValue()
        assertEquals(default, manager.resolveValue(link))

        // The values the CRM's start response carries, applied by its SDK.
        VarCache.applyVariableDiffs(
            mapOf(link.lpVar.name() to "https://crm.example/direct-debit"),
            emptyMap(), emptyList(), emptyList(), emptyMap(), emptyList(), emptyMap(),
        )
        assertEquals("https://crm.example/direct-debit", manager.resolveValue(link))
    }
}
