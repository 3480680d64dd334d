package com.tormetor.android.stocks.features.all.main

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.maintenance.MaintenanceActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity
import api.StandInApis.Companion.awaitMain
import backend.AuthHandler
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** App-level answers of the backend, a session of another client id, a closed account, maintenance and an unsupported app version (CODE_001, the onboarding's BOS_006, the CRM's flag). */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AppErrorsTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    /** The guest's welcome stories; their Create account calls the backend. */
    private fun createAccount(welcome: Activity) =
        AppScreens.click(welcome, welcome.getString(R.string.onboarding_welcome_stories_create_account_button_title))

    @Test
    fun maintenanceShowsItsScreenUntilTheBackendIsBack() {
        val welcome = StartHost.launch(settleMillis = 5_000)
        backend.state.maintenance = true
        createAccount(welcome)
        val maintenance = StartHost.follow(welcome, 3_000)
        assertTrue("reached ${maintenance.javaClass.name}", maintenance is MaintenanceActivity)
        val chat = maintenance.getString(R.string.account_blocked_chat_support_button_text)
        assertEquals(listOf(chat, "We'll be right back", maintenance.getString(R.string.maintenance_mode_info), "Need help?"), StartHost.visibleText(maintenance))
        // Its button opens the support chat (the chat stand-in outlives earlier tests: a new conversation view).
        val shown = Freshchat.getInstance(maintenance).shownConversation
        arrayListOf<View>().apply { maintenance.window.decorView.findViewsWithText(this, chat, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        check(awaitMain { Freshchat.getInstance(maintenance).shownConversation.let { it != null && it !== shown } })
        backend.state.maintenance = false
        // The user comes back to the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(maintenance)
        StartHost.follow(maintenance, 1_000)
        assertTrue(maintenance.isFinishing)
    }

    /** The app is opened while the backend is down: the maintenance screen, not a closed app; once it is back, the app opens as usual. */
    @Test
    fun aStartDuringMaintenanceShowsItsScreen() {
        backend.state.maintenance = true
        val maintenance = StartHost.launch(settleMillis = 5_000)
        assertTrue("reached ${maintenance.javaClass.name}", maintenance is MaintenanceActivity && !maintenance.isFinishing)
        assertEquals(listOf(maintenance.getString(R.string.account_blocked_chat_support_button_text), "We'll be right back"), StartHost.visibleText(maintenance).take(2))
        backend.state.maintenance = false
        val top = StartHost.launch(settleMillis = 5_000)
        assertTrue("reached ${top.javaClass.name}", top is WelcomeStoryActivity)
    }

    @Test
    fun aVersionNoLongerServedIsAskedToUpdate() {
        val welcome = StartHost.launch(settleMillis = 5_000)
        // The backend stops serving this version; the app is opened again.
        backend.state.minimumAppVersion = "2.0"
        StartHost.launch(settleMillis = 2_000)
        val update = AppBackend.alert(welcome.getString(R.string.api_deprecated_alert_title))
        assertEquals(welcome.getString(R.string.api_deprecated_alert_action), update.getButton(AlertDialog.BUTTON_POSITIVE).text)
        // Its answer goes to the update (the start's own alert of the refusal shares the dialogs' result key).
        assertTrue(accept(update).isImmediateFlowVisible)
    }

    /** The onboarding service no longer serves the app's API and refuses it with its own code, BOS_006, when the guest starts the sign-up. */
    @Test
    fun theOnboardingsRefusalOfAnOutdatedAppAsksForTheUpdate() {
        val welcome = StartHost.launch(settleMillis = 5_000)
        backend.state.minimumOnboardingApi = 6
        createAccount(welcome)
        StartHost.follow(welcome, 3_000)
        assertTrue(backend.state.requests.toString(), "GET /applicants/api/5/applications/current" in backend.state.requests)
        assertTrue(accept(AppBackend.alert(welcome.getString(R.string.api_deprecated_alert_title))).isImmediateFlowVisible)
    }

    /** The CRM's forced-update flag for this version, sent by its stand-in, makes the next screen ask for the update. */
    @Test
    fun theCrmsForcedUpdateFlagAsksForTheUpdate() {
        backend.signIn("crm@example.com")
        val app = RuntimeEnvironment.getApplication()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!.replace(".", "\\.")
        backend.server.crm.variables["App_Force_Update.Android.$version"] = JsonPrimitive(2)
        StartHost.launch(settleMillis = 5_000)
        // The app's content update read the flag; the app is opened again.
        StartHost.launch(settleMillis = 2_000)
        assertTrue(accept(AppBackend.alert(app.getString(R.string.api_deprecated_alert_title))).isImmediateFlowVisible)
    }

    /** An immediate update that the user left while it downloads takes over the screen again when they come back. */
    @Test
    fun anImmediateUpdateLeftInProgressResumesWithTheApp() {
        backend.signIn("resume@example.com")
        val screen = StartHost.launch(settleMillis = 5_000) as StocksBaseActivity
        val play = FakeAppUpdateManager(screen).apply {
            setUpdateAvailable(200, AppUpdateType.IMMEDIATE)
            startUpdateFlow(appUpdateInfo.result, screen, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            userAcceptsUpdate()
            downloadStarts()
        }
        val flows = mutableListOf<Int>()
        val manager = object : AppUpdateManager by play {
            override fun startUpdateFlow(info: AppUpdateInfo, activity: Activity, options: AppUpdateOptions) =
                play.startUpdateFlow(info, activity, options).also { flows += options.appUpdateType() }
        }
        StocksBaseActivity::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }.set(screen, lazyOf(manager))
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AppUpdateType.IMMEDIATE), flows)
    }

    /** Accepts the update alert, Play's update service (which can't be had here) standing in as the library's fake, with an update. */
    private fun accept(update: AlertDialog): FakeAppUpdateManager {
        val screen = update.ownerActivity as StocksBaseActivity
        val play = FakeAppUpdateManager(screen).apply { setUpdateAvailable(200, AppUpdateType.IMMEDIATE) }
        StocksBaseActivity::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }.set(screen, lazyOf(play))
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return play
    }

    /** The stored session expires within the hour: the start refreshes it, and the home opens with the new tokens. */
    @Test
    fun aSessionNearExpiryIsRefreshedAtTheStart() {
        val user = backend.signIn("refresh@example.com")
        val old = user.accessToken
        val home = StartHost.launch(settleMillis = 5_000)
        assertTrue("reached ${home.javaClass.name}", home is TabBarActivity)
        assertNotEquals(old, user.accessToken)
        assertEquals(user.accessToken, (home as TabBarActivity).userSession.credentials!!.token)
    }

    /** The stored session is the plain client id's: the start's calls (profile, socket) are refused with AUTH_014, and both convert it to the verified client id at once, with one refresh token. */
    @Test
    fun aSessionOfThePlainClientIsConvertedAtTheStart() {
        val user = backend.signIn("plain@example.com", "placeholder-client-token")
        val home = StartHost.launch(settleMillis = 8_000)
        assertTrue("reached ${home.javaClass.name}", home is TabBarActivity)
        val session = (home as TabBarActivity).userSession
        // The session the app keeps still refreshes, and it was never dropped for a guest's.
        check(awaitMain(15_000, 50) { user.clientId == AuthHandler.VERIFIED_CLIENT_ID && backend.state.userByRefreshToken(session.credentials?.refreshToken.orEmpty()) === user }) { backend.state.requests }
        assertTrue(backend.state.requests.toString(), "POST /api/3/register" !in backend.state.requests)
    }

    /** The backend no longer knows the stored session (renewed on another device): the start's refresh is refused, and the app drops it for a guest's. */
    @Test
    fun aSessionTheBackendNoLongerKnowsIsLoggedOut() {
        backend.state.issueTokens(backend.signIn("renewed@example.com"))
        val top = StartHost.launch(settleMillis = 8_000)
        assertTrue("reached ${top.javaClass.name}", top is WelcomeStoryActivity)
        assertTrue(backend.state.requests.toString(), "POST /api/3/register" in backend.state.requests)
    }

    @Test
    fun aClosedAccountIsToldAndLoggedOut() {
        backend.signIn("closed@example.com").accountStatus = "DELETED"
        val main = StartHost.launch(settleMillis = 5_000)
        AppBackend.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val top = StartHost.follow(main, 5_000)
        assertTrue("reached ${top.javaClass.name}", top is WelcomeStoryActivity)
        assertTrue(backend.state.requests.toString(), "POST /api/3/register" in backend.state.requests)
    }
}
