package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.ui.semantics.SemanticsActions
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The full glossary, opened from settings, lists the CMS's terms in title order and shows a tapped term. */
@RunWith(AppProcessRunner::class)
// A tall screen: the list composes only the rows in view.
@Config(application = StocksApplication::class, qualifiers = "h1200dp")
class SettingsGlossaryTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun settingsOpenTheGlossary() {
        val home = app.home
        tagged(home, "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
        textsWith(home, "Inbox")
        // The list composes only the rows in view: it scrolls down to the glossary.
        nodes(home.window.decorView).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
        textsWith(home, "Glossary")
        click(home, "Glossary")
        val terms = textsWith(home, "Cash").let { it.subList(it.indexOf("Cash"), it.size) }.filter { it.length > 1 }
        assertTrue(terms.toString(), "Reserved cash" in terms && terms.take(3) == terms.take(3).sorted())
        click(home, "ETF")
        check(awaitMain { texts(home).any { it.startsWith("An exchange-traded fund") } }) { texts(home) }
    }
}
