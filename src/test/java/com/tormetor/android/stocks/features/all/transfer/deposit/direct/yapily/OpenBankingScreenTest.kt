/*
 * Walks the open-banking deposit from the deposit link to the booked deposit for one signed-in
 * user: each screen is opened from the intent the previous one started, and its views are taken
 * from its data binding. On the bank search, an unmatched query must show the empty state and a
 * bank-transfer offer; clearing the query brings back the list, where Rabobank is chosen. The
 * IBAN, a suggested amount and the consent follow; the bank's page is then fetched over HTTP, and
 * the test checks its redirect, the user's cash and the linked account.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.DirectDepositBindingBase
import app.binding.YapilyBankSelectionBinding
import app.binding.YapilyConsentBinding
import app.binding.YapilyIbanInputBinding
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.readsDown
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferActivity
import java.math.BigDecimal
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Open banking from the deposit landing: no bank found (the bank transfer offered), the bank, the IBAN, the amount, the consent (its Cancel), the bank's page and the link back. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class OpenBankingScreenTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    /**
     * The data binding of the content view's first child, cast to the binding type the caller
     * names; !! fails if that view has none.
     */
    private fun <T : ViewDataBinding> Activity.binding(): T = DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /**
     * nextStartedActivity removes the intent it returns from the recorded ones, so each started
     * intent is read only once.
     */
    private fun next(screen: Activity) = open(shadowOf(screen).nextStartedActivity)

    @Test
    fun depositsThroughTheChosenBank() {
        val user = backend.signIn("bank@example.com")
        val landing = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/deposit"), settleMillis = 8_000)
        val method = landing.getString(R.string.onboarding_deposit_landing_button_yapily)
        textsWith(landing, method)
        val banks = open(tap(landing, method)!!)
        // No bank found: the empty state offers the bank transfer instead.
        val search = banks.binding<YapilyBankSelectionBinding>().searchBar.getFocusables(View.FOCUS_DOWN).filterIsInstance<EditText>().single()
        search.setText("Nobank")
        settle(1_000)
        val transfer = banks.getString(R.string.onboarding_deposit_landing_button_bank_transfer)
        // Only a shown Button with the transfer text counts; single fails on none or on several.
        val offer = ArrayList<View>().also { banks.window.decorView.findViewsWithText(it, transfer, View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown && it is Button }
        val none = banks.findViewById<TextView>(R.id.empty_state_description_text_view)!!
        assertTrue(none.text.toString(), none.isShown && none.text.toString() == banks.getString(R.string.deposit_yapily_bank_selection_empty_description) && readsDown(search, none, offer))
        offer.performClick()
        // Reading this intent also removes it, so it is not left among the intents that
        // next(banks) reads below.
        assertEquals(BankTransferActivity::class.java.name, shadowOf(banks).nextStartedActivity.component?.className)
        search.setText("")
        settle(1_000)
        val bankList = banks.binding<YapilyBankSelectionBinding>().recyclerView
        (0 until bankList.childCount).map(bankList::getChildAt).first { "Rabobank" in StartHost.visibleText(it) }.performClick()
        settle()

        val iban = next(banks)
        iban.binding<YapilyIbanInputBinding>().apply {
            assertEquals(iban.getString(R.string.onboarding_deposit_bank_transfer_label_iban), ibanInputLayout.hint.toString())
            assertTrue(readsDown(toolbar, ibanInputLayout, nextButton))
            ibanInputLayout.editText!!.setText("NL91ABNA0417164300")
        }
        settle(1_000)
        iban.binding<YapilyIbanInputBinding>().nextButton.performClick()
        settle()

        val amount = next(iban)
        amount.binding<DirectDepositBindingBase>().apply {
            // The first suggested amount, €500, enables Next.
            list.getChildAt(0).performClick()
            settle(1_000)
            // readsDown checks that these views run top to bottom in this order.
            assertTrue(readsDown(amountInput, submitButton, keypad))
            assertTrue(submitButton.isEnabled)
            submitButton.performClick()
        }
        settle()

        val consent = next(amount)
        val disclosures = listOf(R.string.deposit_yapily_consent_data_sharing, R.string.deposit_yapily_consent_secure_connection,
            R.string.deposit_yapily_consent_authorisation, R.string.deposit_yapily_consent_about_access_title, R.string.deposit_yapily_consent_safeconnect_info)
        assertTrue(StartHost.visibleText(consent).toString(), StartHost.visibleText(consent).containsAll(disclosures.map(consent::getString)))
        val form = consent.binding<YapilyConsentBinding>()
        assertTrue(readsDown(consent.findViewById(R.id.toolbar), consent.findViewById(R.id.data_sharing), form.submitButton))
        // The lists are compared in order: submitButton must carry the submit text and
        // confirmButton the Cancel text.
        assertEquals(listOf(R.string.deposit_yapily_consent_submit, R.string.common_cancel).map(consent::getString), listOf(form.submitButton.text.toString(), form.confirmButton.text.toString()))
        // Cancel leaves the flow for the deposit landing.
        form.confirmButton.performClick()
        // As with the bank transfer, this removes Cancel's intent, leaving the bank page's intent
        // for the submit below.
        assertEquals(DepositLandingActivity::class.java.name, shadowOf(consent).nextStartedActivity.component?.className)
        form.submitButton.performClick()
        settle()
        // The user consents on the bank's page, which links back into the app (and books the deposit).
        val page = shadowOf(consent).nextStartedActivity.data.toString()
        // Redirects are off so the response's own Location header is read; use closes the
        // response, and !! fails without that header.
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        assertTrue(back, back.startsWith("stocks://yapily/callback?one-time-token="))
        // setScale(2) makes the scales match, since BigDecimal equals compares scale too: 500 set
        // to two places equals 500.00; it throws if rounding would be needed.
        assertEquals(BigDecimal("500.00"), user.cash.setScale(2))
        // single also checks that exactly one bank account is linked.
        assertEquals("Rabobank", user.payments.accounts.single().bankName)
    }
}
