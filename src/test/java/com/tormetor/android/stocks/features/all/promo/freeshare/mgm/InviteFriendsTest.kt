/*
 * From the signed-in home, taps the free-share button, checks that InviteFriendsActivity opened,
 * and presses its footer button. The share intent it starts is unwrapped from the chooser, and its
 * text must end in "/invite/" and the referral code the test backend stored for the user's email.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The portfolio's free-share button opens the invite, which shares the user's referral link from the campaign's API. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class InviteFriendsTest {
    /**
     * One AppScreens per test instance; stop() ends it after each test.
     */
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun inviteSharesTheReferralLink() {
        // The button is waited for before the tap, as the portfolio loads after the home starts.
        textsWith(app.home, "Get a free share")
        val invite = open(tap(app.home, "Get a free share")!!)
        assertEquals(InviteFriendsActivity::class.java, invite.javaClass)
        // The header says it too: the footer's button is the last.
        var button = nodes(invite.window.decorView).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Invite friends" } }
        // The text node often lacks the click action itself; the loop climbs to the nearest
        // ancestor that has one, and parent!! throws if none does.
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // The started activity is a chooser, whose EXTRA_INTENT holds the share intent with the
        // text.
        val share = shadowOf(invite).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The backend keys leads by the lowercased email, so a mixed-case address still finds its
        // lead.
        val lead = app.server.news.leads[app.user.email!!.lowercase()]!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/invite/" + lead.code))
    }
}
