package com.tormetor.android.stocks.onboarding.taxnumber

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import api.StandInApis.Companion.awaitMain
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * C12: the skip-TIN confirmation dialog, built by the app's fragment factory as TaxNumberActivity
 * builds it, shows its FAQ link and hands the confirmed skip to its host under SKIP_TIN_REQUEST.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class SkipTinTest {
    private val backend = BackendServer().start()

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theConfirmedSkipReachesTheHost() {
        val host = StartHost.launch(settleMillis = 3_000) as FragmentActivity
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        var skip: Boolean? = null
        host.supportFragmentManager.setFragmentResultListener("SKIP_TIN_REQUEST", host) { _, result -> skip = result.getBoolean("DIALOG_BUNDLE_KEY") }
        val dialog = component.fragmentFactoryProvider.get().instantiate(host.classLoader, SkipTinConfirmationDialogFragment::class.java.name)
            as SkipTinConfirmationDialogFragment
        dialog.show(host.supportFragmentManager, "SkipTinConfirmationDialogFragment")
        awaitMain { dialog.view != null }
        val faq = dialog.requireView().findViewById<TextView>(R.id.faq_text_view)!!.text.toString()
        assertTrue(faq, faq.endsWith(host.getString(R.string.onboarding_tax_number_info_skip_alert_confirmation_faq_link)))

        dialog.requireView().findViewById<View>(R.id.cl_child_1)!!.performClick()
        awaitMain { skip != null && dialog.view == null }
        assertEquals(true, skip)
    }
}
