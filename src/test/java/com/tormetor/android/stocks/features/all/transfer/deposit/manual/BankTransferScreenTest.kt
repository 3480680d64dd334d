/*
 * Opens the bank transfer screen from the deposit landing, checks the shown beneficiary and IBAN,
 * copies the IBAN through its row's copy label and compares the clipboard. It then books a deposit
 * through the debug deposit form and checks the user's cash. The same backend and user carry
 * through both halves, so the 75 typed into the form lands on the user signed in at the start.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.manual

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.BankTransferBinding
import app.binding.ChatSupportBinding
import app.binding.IbanFormBinding
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.readsDown
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.debug.MockDepositActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The deposit landing's bank transfer shows where to transfer to, each detail copied by its row's control; the
 * transfer itself is the bank's part, which the debug tools' mock deposit books in the stand-in.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class BankTransferScreenTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun showsWhereToTransferAndTheBookedTransferRaisesCash() {
        // The user is kept so that its cash can be read after the booking.
        val user = backend.signIn("transfer@example.com")
        val landing = StartHost.launch(Uri.parse("https://brokerage.example/stocks-deeplink/deposit"), settleMillis = 8_000)
        val screen = open(tap(landing, landing.getString(R.string.onboarding_deposit_landing_button_bank_transfer))!!)
        assertTrue(screen.javaClass.name, screen is BankTransferActivity)
        val shown = StartHost.visibleText(screen)
        // All three texts must be visible; the IBAN is matched in its space-grouped display form.
        assertTrue(shown.toString(), shown.containsAll(listOf("Stocks Client Money", "NL91 ABNA 0417 1643 00", screen.getString(R.string.onboarding_deposit_bank_transfer_label_info))))
        // Each row's copy control (an icon and its label) copies the row's value.
        val iban = DataBindingUtil.getBinding<BankTransferBinding>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.ibanRow as ChatSupportBinding
        assertTrue(iban.imageView.isShown && iban.imageView.drawable != null && iban.titleView.text == screen.getString(R.string.bank_transfer_copy))
        // The toolbar must lie above the IBAN row.
        assertTrue(readsDown(screen.findViewById(R.id.toolbar), iban.root))
        iban.titleView.performClick()
        // The half-second settle lets the click handler write the clip before it is read.
        settle(500)
        val clipboard = screen.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        // Spaces are stripped before comparing, so the check holds whether or not the clip keeps
        // the display grouping.
        assertEquals("NL91ABNA0417164300", clipboard.toString().replace(" ", ""))

        // Started with an explicit intent rather than from the landing.
        val mock = open(Intent(screen, MockDepositActivity::class.java))
        val form = DataBindingUtil.getBinding<IbanFormBinding>(mock.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        form.amountInput.setText("75")
        form.submitButton.performClick()
        settle()
        // BigDecimal equality compares scale, so the cash is set to scale 2 to compare 75 with
        // 75.00.
        assertEquals(BigDecimal("75.00"), user.cash.setScale(2))
    }
}
