package com.tormetor.android.stocks.onboarding

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.StandInApis.Companion.awaitMain
import app.databinding.AbstractAgreementsBinding
import app.databinding.CloseDisclaimerDialogBinding
import app.databinding.PhoneVerificationBindingBase
import app.databinding.SignedAgreementsBaseBinding
import com.ixsafen.android.sdk.capture.internal.IxsafenCaptureActivity
import com.freshchat.consumer.sdk.Freshchat
import com.leanplum.internal.VarCache
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.*
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingActivity
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointActivity
import com.tormetor.android.stocks.onboarding.liveselfie.LiveSelfieActivity
import com.tormetor.android.stocks.onboarding.pending.ApplicationPendingActivity
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberActivity
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationActivity
import com.tormetor.android.stocks.onboarding.proofofaddress.ProofOfAddressActivity
import com.tormetor.android.stocks.onboarding.signedagreements.SignedAgreementsLandingActivity
import com.tormetor.android.stocks.onboarding.signedagreements.list.SignedAgreementsListActivity
import com.tormetor.android.stocks.onboarding.signedagreements.reader.SignedAgreementsPdfViewActivity
import com.tormetor.android.stocks.onboarding.stepcompletion.StepCompletionActivity
import com.tormetor.android.stocks.user.contract.UserState
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The confirmation steps' screens (and the PIN step a guest leaves), each opened as the link router opens it for the
 * stand-in's next link, with the user's answers given on the screen and the result on screen or in
 * the stand-in.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ConfirmationStepsScreenTest {
    private val backend = AppBackend()
    private val context = RuntimeEnvironment.getApplication()
    private val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
    private val api get() = component.onboardingSdkProvider.get().apiClient.value.applicationService
    private val requests get() = backend.state.requests

    @After
    fun stop() {
        crm(false, "default", false)
        backend.stop()
    }

    /** The CRM's values of the close disclaimer's A/B flag, the step-completion state and the progress summary flag. */
    private fun crm(disclaimer: Boolean, completion: String, summary: Boolean) = mapOf("App_Onboarding_DisclaimerOnClose" to disclaimer,
        "App_Onboarding_StepCompletion_State" to completion, "App_Onboarding_ShowProgressSummary" to summary).let { vars ->
        // The CRM's stand-in serves them too: the SDK's start answer, which may come later, holds them.
        vars.forEach { (name, value) -> backend.server.crm.variables[name] = if (value is Boolean) JsonPrimitive(value) else JsonPrimitive(value.toString()) }
        VarCache.applyVariableDiffs(vars, emptyMap(), emptyList(), emptyList(), emptyMap(), emptyList(), emptyMap())
    }

    /** A user with a PIN (the coordinator asks for one first otherwise) whose application is due at [link]. */
    private fun reach(link: OnboardingStepLink, residence: String = "NL") = backend.signIn("ann@example.com").also { user ->
        // A guest until the account is created.
        user.accountType = "GUEST"
        user.pinStatus = "ENABLED"
        runBlocking { component.userSessionProvider.get().updateUser() }
        runBlocking { OnboardingStepsTest.completeUpTo(api, link, residence) { backend.server.onboarding.smsCode(user)!! } }
    }

    private fun <T : Activity> screen(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    private fun started(from: Activity): String? {
        check(awaitMain(step = 50) { shadowOf(from).peekNextStartedActivity() != null }) { requests }
        return shadowOf(from).nextStartedActivity.component?.className
    }

    /** The activity [from] started for a result (each start is also in the list of plain starts). */
    private fun startedForResult(from: Activity): Intent = shadowOf(from).nextStartedActivityForResult.intent.also { shadowOf(from).nextStartedActivity }

    /** Types [code] and sends it with the keyboard's action. */
    private fun type(binding: PhoneVerificationBindingBase, code: String) = binding.phoneNumberInput.findViewById<EditText>(R.id.input_edit_text)!!.run {
        setText(code)
        onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    private fun binding(screen: Activity): Any? = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding)

    @Test
    fun `the selfie taken in the SDK is checked and the phone number follows`() {
        reach(LIVE_SELFIE)
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // The waiting screen's loader animates without end.
        ShadowChoreographer.setPaused(true)
        val screen = screen(LiveSelfieActivity::class.java, LiveSelfieActivity.createIntent(context)).get()
        check(awaitMain { "GET /applicants/api/5/applications/current/live_selfie" in requests })
        settle(500)
        screen.viewBinding.continueButton.performClick()

        // The SDK's face capture, answered with "Capture".
        val capture = startedForResult(screen)
        val sdk = Robolectric.buildActivity(IxsafenCaptureActivity::class.java, capture).setup().get()
        ((sdk.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).children
            .first { it is Button && it.text == "Capture" }).performClick()
        shadowOf(screen).receiveResult(capture, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)

        assertEquals(PhoneNumberActivity::class.java.name, started(screen))
        assertTrue(requests.toString(), "POST /applicants/api/5/applications/current/live_selfie" in requests)
    }

    @Test
    fun `proof of address goes to the support chat and moves on once support has the document`() {
        val user = reach(PROOF_OF_ADDRESS, residence = "IE")
        // Frames come as the clock moves: a full run froze in this setup's idle() with frames drawn without end.
        ShadowChoreographer.setPaused(true)
        val controller = screen(ProofOfAddressActivity::class.java, ProofOfAddressActivity.createIntent(context))
        val screen = controller.get()
        check(awaitMain { "GET /applicants/api/5/applications/current/proof_of_address" in requests })
        screen.viewBinding.continueButton.performClick()
        assertTrue("documentupload" in Freshchat.getInstance(context).shownConversation.tags)
        // Back from the chat before support has the document, the step stays.
        controller.pause().resume()
        settle()
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())

        // Support files the document sent in the chat; back from the chat, the screen moves on.
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8765/applicants/api/5/applications/current/proof_of_address")
            .header("Authorization", "Bearer " + user.accessToken).post("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        controller.pause().resume()
        assertEquals(PhoneNumberActivity::class.java.name, started(screen))
    }

    @Test
    fun `a wrong SMS code is refused, and resending past the limit sends the user to support`() {
        reach(PHONE_VERIFICATION)
        val screen = screen(PhoneVerificationActivity::class.java, PhoneVerificationActivity.createIntent(context)).get()
        val binding = binding(screen) as PhoneVerificationBindingBase
        check(awaitMain { "GET /applicants/api/5/applications/current/phone_verification" in requests })
        settle(500)
        type(binding, "000000")
        settle()
        // The wrong code's alert offers another code.
        val wrong = AppBackend.alert()
        assertEquals(screen.getString(R.string.onboarding_phone_verification_wrong_code_button), wrong.getButton(AlertDialog.BUTTON_POSITIVE).text)
        wrong.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()

        // Three codes may be sent: the next resend is BOS_212, and the user is sent to support.
        assertTrue(StartHost.visibleText(screen).toString(), screen.getString(R.string.onboarding_phone_verification_resend_code) in StartHost.visibleText(screen))
        binding.run { assertTrue(StartHost.topDown(toolbar, screen.findViewById(R.id.title_text_view), descriptionView, resendCodeView, phoneNumberInput)) }
        binding.resendCodeView.performClick()
        settle()
        binding.resendCodeView.performClick()
        settle()
        val limit = AppBackend.alert()
        assertEquals(screen.getString(R.string.onboarding_phone_verification_support_contact_support), limit.getButton(AlertDialog.BUTTON_POSITIVE).text)
        limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(Freshchat.getInstance(context).shownConversation != null)
        assertTrue(shadowOf(context).broadcastIntents.any { it.action == "finish_onboarding" })
    }

    @Test
    fun `each agreement opens in the reader, and once all are agreed they are signed and the application is pending`() {
        reach(SIGNED_AGREEMENTS)
        val landing = screen(SignedAgreementsLandingActivity::class.java, SignedAgreementsLandingActivity.createIntent(context)).get()
        check(awaitMain { "GET /applicants/api/5/applications/current/signed_agreements" in requests })
        settle(500)
        landing.viewBinding.continueButton.performClick()
        settle(500)
        val listIntent = startedForResult(landing)
        val list = screen(SignedAgreementsListActivity::class.java, listIntent).get()
        val rows = binding(list) as SignedAgreementsBaseBinding
        // Each row names its document, and tells whether it is accepted.
        assertEquals(list.getString(R.string.onboarding_signed_agreements_type_bux_client), rows.firstTypeRow.subtitleTextView.text.toString())
        assertEquals(list.getString(R.string.onboarding_signed_agreements_list_read_and_accept_button), rows.firstTypeRow.descriptionTextView.text.toString())
        assertTrue(StartHost.visibleText(list).toString(), StartHost.visibleText(list).containsAll(listOf(R.string.onboarding_signed_agreements_intro_title,
            R.string.onboarding_signed_agreements_intro_description).map(list::getString)))
        assertTrue(StartHost.topDown(*listOf(R.id.toolbar, R.id.flow, R.id.description_text_view, R.id.cl_child_2).map { list.findViewById<View>(it)!! }.toTypedArray()))
        fun boxes(view: View): List<CheckBox> = if (view is CheckBox) listOf(view) else (view as? ViewGroup)?.children?.toList().orEmpty().flatMap { boxes(it) }
        // Each document opens in the reader (its link forced to https, which the stand-in serves on its
        // HTTPS port), which downloads and shows its page; the reader's button opens the agreement, ticked
        // and continued, and the reader's result goes back to the list.
        for (row in listOf(rows.firstTypeRow, rows.secondTypeRow, rows.thirdTypeRow)) {
            row.root.performClick()
            val reader = startedForResult(list)
            assertEquals(SignedAgreementsPdfViewActivity::class.java.name, reader.component?.className)
            assertTrue(reader.getStringExtra("EXTRA_DOCUMENT_URL")!!.matches(Regex("https://.*/documents/.*\\.pdf")))
            val screen = screen(SignedAgreementsPdfViewActivity::class.java, reader).get()
            val pages = screen.findViewById<RecyclerView>(R.id.cl_child_3)!!
            check(awaitMain(15_000, 50) { (pages.getChildAt(0) as ImageView?)?.drawable != null }) { "no page shown" }
            // Read to the end of its page (taller than the screen), the reader offers its button.
            pages.scrollBy(0, pages.computeVerticalScrollRange())
            val agree = screen.findViewById<Button>(R.id.cl_child_4)!!
            check(awaitMain(step = 50) { agree.isShown && agree.isEnabled }) { "the reader's button stays off" }
            agree.performClick()
            check(awaitMain(5_000, 50) { screen.supportFragmentManager.findFragmentByTag("SIGNED_AGREEMENTS_TAG")?.view != null })
            val dialog = (screen.supportFragmentManager.findFragmentByTag("SIGNED_AGREEMENTS_TAG") as DialogFragment).requireView()
            settle(500)
            val proceed = (dialog.getTag(R.id.dataBinding) as AbstractAgreementsBinding).spinnerButton
            assertEquals(screen.getString(R.string.onboarding_agreements_continue_button), proceed.text.toString())
            // Continue stays off until every box is ticked (a tap at a time: the list is redrawn after each).
            repeat(boxes(dialog).size) {
                assertFalse(proceed.isEnabled)
                boxes(dialog).first { !it.isChecked }.performClick()
                settle(300)
            }
            check(awaitMain(step = 50) { proceed.isEnabled })
            proceed.performClick()
            check(awaitMain(step = 50) { screen.isFinishing })
            shadowOf(list).receiveResult(reader, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            check(awaitMain(step = 50) { list.getString(R.string.onboarding_signed_agreements_list_accepted_label) in StartHost.visibleText(row.root) })
        }
        // All three marked, the bottom line shows, and the list's button signs them.
        check(awaitMain(step = 50) { rows.actionButton.isEnabled })
        assertTrue(StartHost.visibleText(list).toString(), list.getString(R.string.onboarding_signed_agreements_list_bottom_description) in StartHost.visibleText(list))
        rows.actionButton.performClick()
        shadowOf(landing).receiveResult(listIntent, shadowOf(list).resultCode, null)

        assertEquals(ApplicationPendingActivity::class.java.name, started(landing))
        assertTrue(requests.toString(), "PUT /applicants/api/5/applications/current/signed_agreements" in requests)
    }

    @Test
    fun `the pending application hands back to the app, and after the review the first deposit opens`() {
        reach(ACCOUNT_CREATION).pinStatus = "NOT_CONFIGURED"
        val pending = screen(ApplicationPendingActivity::class.java, ApplicationPendingActivity.createIntent(context)).get()
        assertTrue(StartHost.visibleText(pending).toString(), "Application received" in StartHost.visibleText(pending))
        val session = component.userSessionProvider.get()
        assertEquals(UserState.WAITING, session.computeUserState())
        // "Got it" ends the onboarding: its screens close.
        pending.viewBinding.continueButton.performClick()
        check(awaitMain(step = 50) { pending.isFinishing })

        // The review ends (the stand-in's takes 2 s); the tab bar's deposit button opens the first deposit.
        Thread.sleep(2_100)
        runBlocking { api.getCurrentApplication() }
        val home = StartHost.launch()
        assertEquals(UserState.DEPOSIT, session.computeUserState())
        assertEquals(DepositLandingActivity::class.java.name, tap(home, "Deposit")?.component?.className)
    }

    @Test
    fun `the step's bar shows its section, a completed step plays the completion screen, and the app sums the progress up`() {
        reach(PHONE_VERIFICATION)
        crm(false, "animation", true)
        val screen = screen(PhoneVerificationActivity::class.java, PhoneVerificationActivity.createIntent(context)).get()
        val binding = binding(screen) as PhoneVerificationBindingBase
        check(awaitMain { "GET /applicants/api/5/applications/current/phone_verification" in requests })
        settle(500)
        // Confirmations, the last of four sections, half done.
        assertEquals("Step 4 of 4", binding.toolbar.binding.progressPositionTitleTextView.text.toString())
        assertEquals(listOf(100, 100, 100, 50), binding.toolbar.binding.progressBar.children.filterIsInstance<ProgressBar>().map { it.progress }.toList())

        type(binding, backend.server.onboarding.smsCode(backend.state.users.values.last())!!)
        // The next step's screen, with the completion screen over it.
        check(awaitMain(step = 50) { shadowOf(screen).peekNextStartedActivity()?.component?.className == StepCompletionActivity::class.java.name })
        val completion = shadowOf(screen).nextStartedActivity
        assertEquals(screen.getString(R.string.onboarding_step_completed_phone), completion.getStringExtra("EXTRA_MESSAGE"))
        assertEquals(SignedAgreementsLandingActivity::class.java.name, started(screen))

        // Back in the app later (without a PIN to unlock), the tab bar sums the progress up on a checkpoint.
        backend.state.users.values.last().pinStatus = "NOT_CONFIGURED"
        val summary = StartHost.launch()
        assertEquals(OnboardingCheckpointActivity::class.java.name, summary.javaClass.name)
        assertTrue(StartHost.visibleText(summary).toString(), summary.getString(R.string.onboarding_checkpoint_summary_description, 1) in StartHost.visibleText(summary))
    }

    /** Presses back on [screen] and gives [answer] to the close disclaimer it asks. */
    private fun backAndAnswer(screen: FragmentActivity, answer: (CloseDisclaimerDialogBinding) -> Unit) {
        screen.onBackPressedDispatcher.onBackPressed()
        check(awaitMain(5_000, 50) { screen.supportFragmentManager.findFragmentByTag("CloseDisclaimerDialogFragment")?.view != null })
        val dialog = screen.supportFragmentManager.findFragmentByTag("CloseDisclaimerDialogFragment") as DialogFragment
        // It asks whether to leave: Continue stays, Quit leaves.
        assertEquals(listOf(R.string.onboarding_close_disclaimer_title, R.string.common_continue, R.string.onboarding_appropriateness_risk_warning_quit).map(screen::getString),
            StartHost.visibleText(dialog.requireView()))
        answer(dialog.requireView().getTag(R.id.dataBinding) as CloseDisclaimerDialogBinding)
        settle(500)
    }

    @Test
    fun `back opens the step before, and with the close disclaimer on it asks first and staying keeps the step`() {
        reach(LIVE_SELFIE)
        fun selfie() = screen(LiveSelfieActivity::class.java, LiveSelfieActivity.createIntent(context)).get().also {
            check(awaitMain { "GET /applicants/api/5/applications/current/live_selfie" in requests })
            settle(500)
        }
        val plain = selfie()
        plain.onBackPressedDispatcher.onBackPressed()
        assertEquals(AppropriatenessLandingActivity::class.java.name, started(plain))

        crm(true, "default", false)
        val screen = selfie()
        backAndAnswer(screen) { it.secondaryButton.performClick() }
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
        backAndAnswer(screen) { it.primaryButton.performClick() }
        assertEquals(AppropriatenessLandingActivity::class.java.name, started(screen))
    }
}
