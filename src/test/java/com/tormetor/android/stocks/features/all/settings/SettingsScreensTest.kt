/*
 * Each test opens settings through the Compose node tagged "Settings", scrolls down for lower
 * items, taps one and checks its effect where it lands: the session's shared preferences, the
 * backend user, the app's night mode, a started intent, a toast or the Freshchat SDK. The debug
 * tools show only once the build fingerprint looks like an emulator's; debugTool then clicks a
 * preference by key in the fragment in R.id.pref_container and follows to the screen it starts.
 * The switch helper taps the first toggleable node on screen, so the wanted switch must be the
 * first there.
 */
package com.tormetor.android.stocks.features.all.settings

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.content.Intent
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.freshchat.consumer.sdk.Freshchat
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.tormetor.android.stocks.features.all.debug.MockDepositActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

/** Settings' preferences, opened from the home's profile icon: the theme, biometric unlock, the monthly report, push channels, support with its unread badge, the guide, and the debug tools (feature toggles, localisation tags, mock deposit). */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SettingsScreensTest {
    /**
     * One AppScreens per test instance; stop() ends it after each test.
     */
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    /** Opens settings and taps [item] (scrolled to, if [below] the first page). */
    private fun open(item: String, below: Boolean = false) {
        // The settings entry is a Compose node, so its OnClick action is invoked directly rather
        // than a view being clicked.
        tagged(app.home, "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
        if (below) {
            // The theme item is waited for first, so the scrollable list exists before the 5,000
            // px scroll that brings the lower items in.
            textsWith(app.home, app.home.getString(R.string.settings_item_theme))
            nodes(app.home.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5_000f)
        }
        // The item is waited for before the click, as the screen may still be laying out.
        textsWith(app.home, item)
        click(app.home, item)
    }

    /** Taps the screen's switch once it shows [label]. */
    private fun switch(label: String) {
        textsWith(app.home, label)
        // The first toggleable node on screen is tapped, whatever its label.
        nodes(app.home.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // 500 ms lets the change be stored before the caller reads it.
        AppScreens.settle(500)
    }

    /**
     * A getter, read afresh each time from the session's storage.
     */
    private val preferences get() = app.component.userSessionProvider.get().storage.sharedPreferences

    @Test
    fun theChosenThemeIsAppliedAndKeptForTheNextStart() {
        open(app.home.getString(R.string.settings_item_theme))
        // Light and Dark share one subtitle, true of each.
        assertEquals(listOf("Light", "Always on", "Dark", "Always on"), textsWith(app.home, "Dark").dropWhile { it != "Light" }.take(4))
        // The theme list is checked in order first: Light, its subtitle, Dark, its subtitle.
        click(app.home, "Dark")
        // Applied at once: the home is made again, dark.
        AppScreens.settle()
        // The old home is made again, so the single resumed TabBarActivity is the new one.
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<TabBarActivity>().single()
        // uiMode is masked to its night bits before comparing.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, home.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The start applies what the application's theme preferences hold.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, (RuntimeEnvironment.getApplication() as StocksApplication).appThemeManager.getNightMode())
    }

    @Test
    fun biometricUnlockIsSwitchedOnForThePinScreen() {
        // Set before settings open, so the biometric screen reads a device that can authenticate.
        Shadow.extract<ShadowBiometricManager>(app.home.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        open(app.home.getString(R.string.settings_item_biometric_auth))
        switch(app.home.getString(R.string.settings_item_biometric_auth_use_biometric))
        // The default false makes a missing key fail the test.
        assertTrue(preferences.getBoolean("USES_BIOMETRICS_KEY", false))
    }

    @Test
    fun theMonthlyReportIsSwitchedOnAtTheStandIn() {
        open(app.home.getString(R.string.settings_item_communication))
        switch(app.home.getString(R.string.communications_transactions_title))
        // check throws if awaitMain returns false, i.e. the backend user's flag never turned on.
        check(awaitMain { app.user.settings.monthlyReporting })
    }

    @Test
    fun aPushChannelsSwitchOpensItsSystemSettings() {
        open(app.home.getString(R.string.settings_item_communication))
        val push = app.home.getString(R.string.communications_push_notifications_title)
        textsWith(app.home, push)
        val channels = AppScreens.open(tap(app.home, push)!!)
        val trading = channels.getString(R.string.notification_channel_trading)
        check(awaitMain { trading in StartHost.visibleText(channels) })
        // The text view's parent is the row; its cl_child_2 child is the part that is pressed.
        val row = ArrayList<View>().also { channels.window.decorView.findViewsWithText(it, trading, View.FIND_VIEWS_WITH_TEXT) }.first().parent as View
        // Pressed, as a finger presses it.
        row.findViewById<View>(R.id.cl_child_2)!!.apply { isPressed = true }.performClick()
        // The shadow records the started intent, whose action must be the channel settings.
        val system = org.robolectric.Shadows.shadowOf(channels).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, system.action)
    }

    @Test
    fun theGuideIsSwitchedOffForTheNextVisits() {
        open(app.home.getString(R.string.settings_item_guide), below = true)
        switch(app.home.getString(R.string.guide_settings_visible_title))
        // Read with default false, so the preference has to be written by the switch.
        assertTrue(preferences.getBoolean("getting_started_dismissed_v4.8", false))
    }

    /** Opens the debug tools from settings. */
    private fun debugTools(): FragmentActivity {
        // An emulator's build, which shows the debug tools.
        ShadowBuild.setFingerprint("generic/sdk")
        // The fingerprint has to be set before this, as it decides whether the debug item is
        // listed.
        open(app.home.getString(R.string.temp_debug))
        // The stack is followed for up to 3,000 ms, and the top activity is returned.
        return StartHost.follow(app.home, 3_000) as FragmentActivity
    }

    /** Taps the debug tools' preference [key]; returns the screen it opens. */
    private fun debugTool(key: String, debug: FragmentActivity = debugTools()): android.app.Activity {
        val tools = debug.supportFragmentManager.findFragmentById(R.id.pref_container) as PreferenceFragmentCompat
        // The tool's screen is started by the preference click and reached through follow.
        tools.findPreference<Preference>(key)!!.performClick()
        return StartHost.follow(debug, 3_000)
    }

    @Test
    fun theFeatureTogglesOfTheDebugToolsOverrideAFlagUntilReset() {
        // The default argument opens the debug tools afresh for this tool.
        val toggles = debugTool("features_toggle")
        textsWith(toggles, "Override Flags Locally")
        val switches = { nodes(toggles.window.decorView).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        // The header's switch turns overriding on, which lets a flag's switch flip it.
        switches().first().config[SemanticsActions.OnClick].action!!()
        AppScreens.settle(1_000)
        // Index 1 is the first flag's switch after the header's; its state is kept to compare
        // after the tap.
        val before = switches()[1].config[SemanticsProperties.ToggleableState]
        switches()[1].config[SemanticsActions.OnClick].action!!()
        AppScreens.settle(1_000)
        assertTrue(switches()[1].config[SemanticsProperties.ToggleableState] != before)
        // A second tap on the header turns overriding off, which resets the flags and shows the
        // toast.
        switches().first().config[SemanticsActions.OnClick].action!!()
        AppScreens.settle(1_000)
        assertEquals("Flags have been reset to default", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDebugToolsShowTheUserFlagsTheColourPaletteAndTheOnboardingTool() {
        // The one debug activity is reused, each tool being followed from it.
        val debug = debugTools()
        assertTrue(awaitMain { "User flags" in StartHost.visibleText(debugTool("user_flags", debug)) })
        assertTrue(awaitMain { "Light mode" in StartHost.visibleText(debugTool("color_palette", debug)) })
        val tool = debugTool("onboarding_tool", debug)
        assertTrue("reached ${tool.javaClass.name}", tool is OnboardingToolActivity)
    }

    @Test
    fun theLocalisationTagsOfTheDebugToolsShowEachExampleWithItsTagsApplied() {
        // The tags screen is opened straight from a fresh debug tools screen.
        val tags = debugTool("localisation_tags")
        // Drawn in Compose and again in a text view.
        check(awaitMain { StartHost.visibleText(tags).count { it == "This is bold text" } == 2 })
        // The placeholder example must show with both arguments filled.
        assertTrue(StartHost.visibleText(tags).toString(), "First argument: Arg1, second argument: Arg2" in StartHost.visibleText(tags))
    }

    @Test
    fun theMockDepositOfTheDebugToolsBooksATransfer() {
        val deposit = debugTool("mock_deposit")
        assertTrue("reached ${deposit.javaClass.name}", deposit is MockDepositActivity)
        // Compared later with compareTo, since BigDecimal equals fails on scale alone: 100 and
        // 100.00 differ by equals.
        val before = app.user.cash
        // cl_child_5 is the form's view that submits; the click books the transfer at the backend.
        deposit.findViewById<View>(R.id.cl_child_5)!!.performClick()
        // Polls until the backend user's cash changes, then the change is checked to be exactly
        // 100.
        check(awaitMain { app.user.cash != before })
        // The form's default amount, with the reference of the user's transfer details.
        assertEquals(0, (before + 100.toBigDecimal()).compareTo(app.user.cash))
    }

    @Test
    fun supportOpensTheChatAndDialsTheSupportNumber() {
        // Support's answer waits unread: the chat option shows its badge.
        Freshchat.handleFcmMessage(app.home, RemoteMessage(bundleOf("source" to "freshchat_user")))
        // Support lies below the first page, so the list is scrolled.
        open(app.home.getString(R.string.settings_item_chat_support), below = true)
        textsWith(app.home, app.home.getString(R.string.settings_item_support))
        // The entry "1" is the unread count, after one message handled above.
        assertTrue("1" in textsWith(app.home, "1"))
        // tap returns the intent the call option starts, checked without dialling.
        val call = tap(app.home, app.home.getString(R.string.support_option_call))!!
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+31000000000", call.dataString)
        click(app.home, app.home.getString(R.string.settings_item_chat_support))
        // Polls until the Freshchat instance reports a conversation on show.
        check(awaitMain { Freshchat.getInstance(app.home).shownConversation != null })
    }

    @Test
    fun callingSupportWithoutADialerKeepsTheSupportScreen() {
        open(app.home.getString(R.string.settings_item_chat_support), below = true)
        textsWith(app.home, app.home.getString(R.string.support_option_call))
        // A tablet without telephony: no app takes ACTION_DIAL.
        shadowOf(app.home.application).checkActivities(true)
        click(app.home, app.home.getString(R.string.support_option_call))
        // The support screen, with its call option, must still be the one shown.
        assertTrue(app.home.getString(R.string.support_option_call) in textsWith(app.home, app.home.getString(R.string.settings_item_support)))
    }

    @Test
    fun theLearningCenterWithoutABrowserKeepsSettings() {
        // A device with no browser: no app takes the link.
        shadowOf(app.home.application).checkActivities(true)
        // The learning center item is below the first page.
        val learning = app.home.getString(R.string.settings_item_cross_sell_learning_center)
        open(learning, below = true)
        AppScreens.settle()
        // Settings must still show the item after the failed start.
        assertTrue(learning in textsWith(app.home, learning))
    }
}
