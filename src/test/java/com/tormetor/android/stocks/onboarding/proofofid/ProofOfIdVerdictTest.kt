package com.tormetor.android.stocks.onboarding.proofofid

import android.Manifest
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingActivity
import org.robolectric.shadows.ShadowChoreographer
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.internal.IxsafenCaptureActivity
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.work.impl.WorkManagerImpl
import api.StandInApis.Companion.awaitMain
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import dagger.hilt.EntryPoints
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.tormetor.android.stocks.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import socket.subscriptions.OrderSocketSubscription

/**
 * The ID scan screen lists the documents and starts the SDK's scan of the chosen one
 * with the stand-in's SDK token; the scan is submitted and the accepted verdict, sent on the user's
 * onboarding channel, moves on to the next step, which stays open as the ID step closes; a rejected verdict reaches the waiting step model.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ProofOfIdVerdictTest {
    private val backend = BackendServer().start().also { it.realtime.start() }

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theVerdictOfTheSubmittedScanReachesTheModel() {
        val user = backend.state.createUser("id@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        StartHost.launch()

        // As the activity component builds it for the ID scan screen.
        val model = ProofOfIdModel(
            component.stepFactoryProvider.get(),
            OrderSocketSubscription(component.socketListenerProvider.get(), component.createSocketClient(), component.userSessionProvider.get()),
        )
        val verdicts = CopyOnWriteArrayList<ProofOfIdEvent>()
        model.eventHandler = { verdicts += it }
        awaitMain { "users.me.onboarding" in backend.socket.subscriptions(user) }

        // A scan of someone whose personal details are not given yet is rejected.
        runBlocking {
            component.onboardingSdkProvider.get().fetchStep()
            model.process(null)
        }
        awaitMain { verdicts.isNotEmpty() }
        assertEquals(listOf(ProofOfIdEvent.OnRejected), verdicts)
    }

    @Test
    fun theScreenScansTheChosenDocumentAndTheAcceptedScanMovesOn() {
        val context = RuntimeEnvironment.getApplication()
        // A user with a PIN: the coordinator asks for one first otherwise.
        val user = backend.state.createUser("ann@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }.apply { pinStatus = "ENABLED" }
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        runBlocking { component.userSessionProvider.get().updateUser() }
        runBlocking { OnboardingStepsTest.completeUpTo(component.onboardingSdkProvider.get().apiClient.value.applicationService, OnboardingStepLink.PROOF_OF_ID) }

        val screen = Robolectric.buildActivity(ProofOfIdActivity::class.java, ProofOfIdActivity.createIntent(context)).setup().get()
        val list = screen.findViewById<RecyclerView>(com.tormetor.android.stocks.R.id.recycler_view)!!
        awaitMain { list.childCount == 3 }
        val shown = StartHost.visibleText(screen)
        // A Dutch national: the passport comes first.
        assertEquals(shown.toString(), listOf("Verify your identity", "Passport", "Identity card", "Driving licence"),
            shown.filter { it in listOf("Verify your identity", "Passport", "Identity card", "Driving licence") })

        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        list.getChildAt(0).performClick()
        val scan = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(IxsafenCaptureActivity::class.java.name, scan.component?.className)
        assertEquals("sdk-" + user.id, (scan.getSerializableExtra(IxsafenCaptureActivity.EXTRA_CONFIG) as IxsafenConfig).sdkToken)

        // The SDK's capture, answered with "Capture"; the scan is submitted and the pending status waits for the verdict.
        shadowOf(screen).clearNextStartedActivities()
        val sdk = Robolectric.buildActivity(IxsafenCaptureActivity::class.java, scan).setup().get()
        ((sdk.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).children.first { it is Button && it.text == "Capture" }).performClick()
        shadowOf(screen).receiveResult(scan, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        check(awaitMain(step = 50) { shadowOf(screen).peekNextStartedActivityForResult() != null }) { backend.state.requests }
        val pending = shadowOf(screen).nextStartedActivityForResult.intent.also { shadowOf(screen).clearNextStartedActivities() }
        // The pending status's loader animates without end: frames come as the clock moves.
        ShadowChoreographer.setPaused(true)
        val status = Robolectric.buildActivity(ProofOfIdStatusActivity::class.java, pending).setup().get()
        check(awaitMain(step = 50) { status.isFinishing }) { backend.state.requests }
        // Accepted, the step after the ID scan opens.
        shadowOf(screen).receiveResult(pending, shadowOf(status).resultCode, shadowOf(status).resultIntent)
        check(awaitMain(step = 50) { shadowOf(screen).peekNextStartedActivity() != null })
        // The ID step closes with the onboarding; the step it opened first stays open.
        check(awaitMain(step = 50) { screen.isFinishing })
        val next = StartHost.follow(screen, 2_000)
        assertEquals(TransactionReportingActivity::class.java, next.javaClass)
        assertTrue(next.getString(R.string.onboarding_nin_disclaimer) in StartHost.visibleText(next) && !next.isFinishing)
    }
}
