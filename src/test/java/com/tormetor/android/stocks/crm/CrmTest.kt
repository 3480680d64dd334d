package com.tormetor.android.stocks.crm

import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** L6: the CRM's remote variables, sent by its stand-in to the SDK the app starts, steer the app's screens. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class CrmTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theCrmsLinkOpensTheTerms() {
        backend.server.crm.variables["App_LegalDocs_Link"] = JsonPrimitive("https://invest.example/crm/terms/")
        val welcome = StartHost.launch(settleMillis = 5_000)
        AppScreens.textsWith(welcome, "Read the terms")
        assertEquals("https://invest.example/crm/terms/", AppScreens.tap(welcome, "Read the terms")?.getStringExtra("URL"))
    }
}
