package com.tormetor.android.stocks.features.all.tabbar

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import androidx.activity.ComponentActivity
import app.binding.KycConfirmationBinding
import app.binding.RenravoConfirmationBinding
import com.freshchat.consumer.sdk.Freshchat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.StartHost.Companion.visibleText
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.app.alert.AlertDialogFragment
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.features.all.common.WelcomeCardFragment
import com.tormetor.android.stocks.features.all.main.MainActivity
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.readsDown
import com.tormetor.android.stocks.features.all.portfolio.HomeBackend.Companion.component
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.features.all.portfolio.HomeBackend.Companion.renravoDetails
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.features.all.renravo.ConfirmAccountInfoActivity
import com.tormetor.android.stocks.features.all.renravo.KycConfirmationActivity
import com.tormetor.android.stocks.features.all.tabbar.widget.NewsroomTab
import com.tormetor.android.stocks.features.all.tabbar.widget.PortfolioTab
import com.tormetor.android.stocks.features.all.tabbar.widget.WatchlistTab
import com.tormetor.android.stocks.onboarding.pincode.PinCodeActivity
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tab bar home, and what it shows first by the user's state. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class TabBarTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    /** The tab bar opened over the session the start has set up. */
    private fun openHome(): TabBarActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(TabBarActivity::class.java, TabBarActivity.getTargetIntent(app)).setup().get()
    }

    private fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /** A user lands on the portfolio tab and can change tabs; consent is asked; badges follow the socket. */
    @Test
    fun aUserStartsOnThePortfolio() {
        val user = backend.signIn("home@example.com")
        val home = StartHost.launch() as TabBarActivity

        assertTrue(home.viewModel.selectedTabState.value is PortfolioTab)
        assertTrue(texts(home).containsAll(listOf("Portfolio", "Watchlist", "Plans", "Discover", "Newsroom")))
        assertNotNull(home.supportFragmentManager.findFragmentByTag("TrackingPermissionDialogFragment"))
        // The inbox badge over the profile icon: the unread count, fetched as the home resumes.
        check(awaitMain(15_000, 50) { home.viewModel.badgeCount.value > 0 && "${home.viewModel.badgeCount.value}" in texts(home) })
        assertEquals(backend.server.news.unreadCount(user), home.viewModel.badgeCount.value)
        // A new message's count arrives over users.me.badge while the home is shown.
        check(awaitMain(15_000, 50) { "users.me.badge" in backend.server.socket.subscriptions(user) })
        backend.server.news.post(user, "GENERIC_MESSAGE", "Hello", "A new message", "iconInboxBux", null)
        check(awaitMain(15_000, 50) { home.viewModel.badgeCount.value == backend.server.news.unreadCount(user) })
        click(home, "Newsroom")
        check(awaitMain(15_000, 50) { home.viewModel.selectedTabState.value is NewsroomTab })
    }

    /** A link to a tab opens the home there, and the tab is kept when the screen is made again. */
    @Test
    fun aTabLinkOpensThatTab() {
        backend.signIn("home@example.com")
        StartHost.launch()
        val home = Robolectric.buildActivity(TabBarActivity::class.java, TabBarActivity.createTabIntent(RuntimeEnvironment.getApplication(), WatchlistTab())).setup()

        assertTrue(home.get().viewModel.selectedTabState.value is WatchlistTab)
        home.recreate()
        assertTrue(home.get().viewModel.selectedTabState.value is WatchlistTab)
    }

    /** A guest starts on the watchlist with the create-account button, the welcome stories first. */
    @Test
    fun aGuestStartsOnTheWatchlist() {
        StartHost.launch()
        val home = openHome()
        check(awaitMain(15_000, 50) { "Create account" in texts(home) })

        assertTrue(home.viewModel.selectedTabState.value is WatchlistTab)
        assertEquals(WelcomeStoryActivity::class.java.name, nextStarted(home))
        assertNull(home.supportFragmentManager.findFragmentByTag("TrackingPermissionDialogFragment"))
    }

    /** A guest who began the sign-up and leaves the screen it resumes at gets the welcome card, whose button goes on with the sign-up. */
    @Test
    fun aGuestBackFromTheSignUpGetsTheWelcomeCard() {
        runBlocking { component.userProgressStoreProvider.get().setCurrentUserProgress(ProgressStep.PROOF_OF_ID, 50) }
        val resumed = StartHost.launch() as ComponentActivity
        resumed.onBackPressedDispatcher.onBackPressed()
        val home = StartHost.follow(resumed, 3_000) as TabBarActivity
        val card = { home.supportFragmentManager.findFragmentByTag("WELCOME_CARD_TAG") as? WelcomeCardFragment }
        check(awaitMain(15_000, 50) { card()?.view != null })
        val view = card()!!.requireView()
        val texts = listOf(R.string.guest_welcome_card_title, R.string.guest_welcome_card_text, R.string.guest_create_account_button_title, R.string.guest_card_terms_link).map { home.getString(it) }
        assertEquals(texts, visibleText(view))

        ArrayList<View>().also { view.findViewsWithText(it, texts[2], View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        val top = StartHost.follow(home, 8_000)
        assertTrue("reached ${top.javaClass.name}", top is PinCodeActivity)
    }

    /** A tax number still owed is asked for, with the days left, once the suspension is 28 days away or less. */
    @Test
    fun anOwedTaxNumberIsAskedFor() {
        backend.signIn("home@example.com").settings.apply { tinRequired = true; tinSuspendedCutOff = System.currentTimeMillis() + 10 * 86_400_000L }
        val home = StartHost.launch() as TabBarActivity
        val dialog = home.supportFragmentManager.findFragmentByTag("TinAccountSuspendedDialogFragment") as androidx.fragment.app.DialogFragment
        assertTrue(visibleText(dialog.requireView()).toString(), "Enter your tax ID within 10 days to keep trading." in visibleText(dialog.requireView()))
    }

    /** A re-confirmation due opens the confirm-account-info screen; Confirm shows the details to confirm: No opens the chat, Yes confirms them. */
    @Test
    fun aDueReconfirmationIsAskedFor() {
        val user = backend.signIn("home@example.com").apply { renravoStatus = "REQUIRED"; renravo = renravoDetails() }
        val top = StartHost.launch()

        assertTrue(backend.state.requests.toString(), "GET /api/2/accounts/me/renravo" in backend.state.requests)
        assertTrue("reached ${top.javaClass.name}", top is ConfirmAccountInfoActivity)

        val asked = (top as ConfirmAccountInfoActivity).viewBinding
        assertTrue(visibleText(top).toString(), top.getString(R.string.confirm_details_title) in visibleText(top))
        assertEquals(listOf(R.string.common_confirm, R.string.renravo_landing_postpone).map(top::getString), listOf(asked.primaryButton.text, asked.secondaryButton.text).map { it.toString() })
        asked.primaryButton.performClick()
        val details = StartHost.follow(top, settleMillis = 3_000)
        assertTrue("reached ${details.javaClass.name}", details is KycConfirmationActivity)
        check(awaitMain(15_000, 50) { "Anna" in visibleText(details) })
        val labels = listOf(R.string.confirm_details_body, R.string.first_name, R.string.last_name, R.string.onboarding_address_field_street, R.string.onboarding_address_field_city, R.string.onboarding_risk_source_of_funds_dialog_title)
        assertTrue(visibleText(details).toString(), visibleText(details).containsAll(listOf("Anna", "Jansen", "Damrak", "1012LG", "Amsterdam", "SALARY") + labels.map(details::getString)))
        val answers = details.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as RenravoConfirmationBinding
        assertEquals(listOf("Yes", "No"), listOf(answers.secondaryButton.text, answers.primaryButton.text).map { it.toString() })
        // Each label above its value, the question above its answers.
        assertTrue(readsDown(answers.toolbar, details.findViewById(R.id.first_name_label_text_view), answers.captionView, details.findViewById(R.id.city_label_text_view), answers.titleView, details.findViewById(R.id.info_correct_text_view), answers.secondaryButton))
        // "No": something changed, which the support chat takes.
        answers.primaryButton.performClick()
        check(awaitMain(5_000, 50) { Freshchat.getInstance(details).shownConversation?.tags?.contains("annualdata") == true })
        // Yes lies below the window: the user scrolls the details to it, and it is measured and within the window.
        val yes = answers.secondaryButton
        (answers as KycConfirmationBinding).scrollView.run { requestChildFocus(getChildAt(0), yes) }
        val yesTop = IntArray(2).also(yes::getLocationInWindow)[1]
        assertTrue("Yes ${yes.width}x${yes.height} at $yesTop", yes.width > 0 && yes.height > 0 && yesTop >= 0 && yesTop + yes.height <= details.window.decorView.height)
        // "Yes, my details are right": the stand-in validates them.
        answers.secondaryButton.performClick()
        check(awaitMain(15_000, 50) { user.renravoStatus == "VALIDATING" })
        // The socket's renravo event has the screen show that the details are being checked.
        check(awaitMain(15_000, 50) { details.getString(R.string.renravo_confirmation_validating) in visibleText(details) })
    }

    /** A closed account is told so, and "Got it" logs out. */
    @Test
    fun aClosedAccountLogsOut() {
        backend.signIn("home@example.com").accountStatus = "DELETED"
        val home = StartHost.launch(settleMillis = 5_000) as TabBarActivity
        val alert = home.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as AlertDialogFragment
        val dialog: Dialog = alert.requireDialog()

        dialog.findViewById<Button>(android.R.id.button1)!!.performClick()
        check(awaitMain(15_000, 50) { component.userSessionProvider.get().credentials == null })
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started?.component?.className)
    }
}
