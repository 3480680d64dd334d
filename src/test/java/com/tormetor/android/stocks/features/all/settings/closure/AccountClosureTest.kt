package com.tormetor.android.stocks.features.all.settings.closure

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.AuthHandler
import backend.BackendServer
import com.freshchat.consumer.sdk.Freshchat
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.freshchat.SupportTopic
import dagger.hilt.EntryPoints
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** K4: closing the account from its link: agreeing sends support the closure request and shows the closure in progress. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AccountClosureTest {
    private val backend = BackendServer().start().also { it.realtime.start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = backend.stop()

    private fun semantics(view: View): SemanticsNode? = (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { semantics(group.getChildAt(it)) } }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        takeIf { config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: children.firstNotNullOfOrNull { it.find(text) }

    /** Taps the clickable element that shows [text]. */
    private fun Activity.tap(text: Int) {
        val node = semantics(window.decorView)!!.find(getString(text))!!
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    @Test
    fun closureRequestReachesSupport() {
        val user = backend.state.createUser("close@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        (EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl).userSessionProvider.get()
            .setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val closure = StartHost.launch(Uri.parse("stocks://account-closure"))
        assertTrue("reached ${closure.javaClass.name}", closure is AccountClosureActivity)

        closure.tap(R.string.common_continue)
        closure.tap(R.string.close_account_confirmation_agreement_text)
        closure.tap(R.string.common_continue)
        val sent = Freshchat.getInstance(context).sentMessages
        assertEquals(listOf(SupportTopic.AccountClosure.getTag()), sent.map { it.tag })
        assertTrue(semantics(closure.window.decorView)!!.find(closure.getString(R.string.close_account_in_progress_title)) != null)
    }
}
