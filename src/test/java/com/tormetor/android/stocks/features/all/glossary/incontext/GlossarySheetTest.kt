package com.tormetor.android.stocks.features.all.glossary.incontext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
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

/** The in-context glossary sheet, opened from the glossary of the account details (the portfolio's button), lists that screen's terms; a term opens on its description. */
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
        // A term opens on its description, a text view (its links stay tappable).
        val root = { ShadowDialog.getLatestDialog()!!.window!!.decorView }
        click(root(), "Reserved cash")
        fun views(view: View): Sequence<View> = sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
        val description = "Cash held for your open buy orders until they are filled or cancelled."
        assertTrue(awaitMain { views(root()).any { (it as? TextView)?.text?.toString() == description } })
    }
}
