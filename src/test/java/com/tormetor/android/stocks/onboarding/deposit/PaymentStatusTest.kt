package com.tormetor.android.stocks.onboarding.deposit

import android.os.Looper
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C24: the payment page's link back after a failed first deposit (`payment/decline`, `payment/cancel`)
 * opens the payment status with the failure, from the tab bar that MainActivity hands the link to.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PaymentStatusTest {
    private val backend = BackendServer().start().also { it.realtime.start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = backend.stop()

    @Test
    fun failedPaymentLinksOpenTheirStatus() {
        val user = backend.state.createUser("deposit@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        (EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl).userSessionProvider.get()
            .setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        StartHost.launch()

        for ((link, status) in listOf("decline" to PaymentStatusActivity.Status.DECLINED, "cancel" to PaymentStatusActivity.Status.CANCELLED)) {
            val intent = TabBarActivity.getTargetIntent(context)
                .putExtra(TabBarActivity.EXTRA_URL_TO_NAVIGATE, DeepLink.parse("stocks://payment/$link"))
            val tabBar = Robolectric.buildActivity(TabBarActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(tabBar).nextStartedActivityForResult.intent
            assertEquals(PaymentStatusActivity::class.java.name, started.component?.className)
            assertEquals(status, started.getSerializableExtra("STATUS"))
        }
    }
}
