package com.tormetor.android.stocks.crm

import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tormetor.android.stocks.features.all.calendar.SelraLixActivity
import crm.alert.AlertDialogFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The CRM's remote variables, sent by its stand-in to the SDK the app starts, steer the app's screens. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class CrmTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theCrmsLinkOpensTheTerms() {
        backend.server.crm.variables["App_LegalDocs_Link"] = JsonPrimitive("https://invest.example/crm/terms/")
        // A guest launch settles on the welcome screen; five seconds of settling instead of the
        // default fifteen.
        val welcome = StartHost.launch(settleMillis = 5_000)
        AppScreens.textsWith(welcome, "Read the terms")
        assertEquals("https://invest.example/crm/terms/", AppScreens.tap(welcome, "Read the terms")?.getStringExtra("URL"))
    }

    /** A CRM popup, sent by its stand-in with the start's answer, shows over the home; its button runs the popup's action (a link into the app). */
    @Test
    fun theCrmsPopupShowsOverTheHomeAndItsButtonOpensItsLink() {
        backend.signIn("popup@example.com")
        // The message triggers on the start subject, and its button action is an Open URL with a
        // link into the app.
        backend.server.crm.messages["1"] = Json.parseToJsonElement("""{"action": "Zero Popup Single Button",
            "whenTriggers": {"verb": "OR", "children": [{"subject": "start"}]},
            "vars": {"Title Copy": "Financial calendar", "Message Copy": "See who reports this week", "Button Copy": "Show me",
                "Button Action": {"__name__": "Open URL", "URL": "https://brokerage.example/stocks-deeplink/financial-calendar"}}}""")
        val home = StartHost.launch(settleMillis = 10_000) as FragmentActivity
        // The popup arrives after the launch has returned, so the dialog fragment's tag is polled
        // for; the failure message names the activity reached.
        check(awaitMain(15_000, 50) { home.supportFragmentManager.findFragmentByTag(AlertDialogFragment.LEANPLUM_DIALOG_REQUEST) != null }) { "No popup over ${home.javaClass.name}" }
        val popup = home.supportFragmentManager.findFragmentByTag(AlertDialogFragment.LEANPLUM_DIALOG_REQUEST) as AlertDialogFragment
        val window = popup.requireDialog().window!!.decorView
        // Read from the dialog's own decor view, because the popup draws in its own window rather
        // than the activity's.
        assertEquals(listOf("Financial calendar", "See who reports this week", "Show me"), StartHost.visibleText(window))
        arrayListOf<View>().also { window.findViewsWithText(it, "Show me", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // Follows whatever the button's link started from the home screen, for up to five seconds,
        // and returns the activity on top.
        val top = StartHost.follow(home, 5_000)
        assertTrue("reached ${top.javaClass.name}", top is SelraLixActivity)
    }
}
