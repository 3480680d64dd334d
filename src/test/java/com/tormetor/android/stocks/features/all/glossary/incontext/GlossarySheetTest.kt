package com.tormetor.android.stocks.features.all.glossary.incontext

import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The in-context glossary sheet, opened from the glossary of the account details (the portfolio's button), lists that screen's terms. */
@RunWith(AppProcessRunner::class)
// A tall screen: the list composes only the rows in view.
@Config(application = StocksApplication::class, qualifiers = "h1200dp")
class GlossarySheetTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theAccountDetailsGlossaryShowsItsTerms() {
        backend.signIn("glossary@example.com")
        val home = StartHost.launch()
        textsWith(home, "Account details")
        click(home, "Account details")
        textsWith(home, "Glossary")
        click(home, "Glossary")
        val sheet = { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty() }
        awaitMain { "Reserved cash" in sheet() }
        assertTrue(sheet().toString(), sheet().containsAll(listOf("Cash", "Reserved cash")))
    }
}
