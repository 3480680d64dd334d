package com.tormetor.android.stocks.onboarding.deposit

import android.net.Uri
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The payment page's link back after a first deposit that wasn't paid (`payment/cancel`, as the
 * stand-in's Tikkie page links back) opens the payment status with the failure, through the start
 * and the tab bar that MainActivity hands the link to; its button closes it.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PaymentStatusTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theUnpaidPaymentsLinkBackOpensItsStatus() {
        backend.signIn("deposit@example.com")
        val status = StartHost.launch(Uri.parse("stocks://payment/cancel"), settleMillis = 6_000)
        assertEquals(PaymentStatusActivity::class.java.name, status.javaClass.name)
        val shown = StartHost.visibleText(status)
        assertTrue(shown.toString(), status.getString(R.string.onboarding_deposit_cancelled_title) in shown)
        // Its button ends the onboarding: the screen closes.
        (status as PaymentStatusActivity).viewBinding.continueButton.performClick()
        check(awaitMain(step = 50) { status.isFinishing })
    }

    @Test
    fun aDeclinedPaymentsContinueClosesItsStatus() {
        backend.signIn("deposit@example.com")
        val status = StartHost.launch(Uri.parse("stocks://payment/decline"), settleMillis = 6_000)
        assertEquals(PaymentStatusActivity::class.java.name, status.javaClass.name)
        (status as PaymentStatusActivity).viewBinding.continueButton.performClick()
        check(awaitMain(step = 50) { status.isFinishing })
    }
}
