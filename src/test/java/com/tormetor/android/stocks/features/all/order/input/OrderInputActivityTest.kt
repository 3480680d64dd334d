package com.tormetor.android.stocks.features.all.order.input

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.work.impl.WorkManagerImpl
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import api.TradingBackend.Companion.APPLE
import app.state.MarketOrderInputState
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.features.all.order.review.OrderReviewActivity
import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorBottomSheetFragment
import dagger.hilt.EntryPoints
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** E4 and E6: the buy screen, injected from the DI graph, opens the order-type picker and hands a 25 % buy to the review. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class OrderInputActivityTest {
    private val backend = BackendServer().start()

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aBuyGoesOnToTheReview() {
        val context = RuntimeEnvironment.getApplication()
        val user = backend.state.createUser("buy@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        user.cash = BigDecimal(1000)
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val security = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile(APPLE).security }

        val intent = Intent(context, OrderInputActivity::class.java).putExtra("EXTRA_SECURITY", security).putExtra("EXTRA_ORDER_DIRECTION", OrderDirection.BUY)
        val activity = Robolectric.buildActivity(OrderInputActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[OrderInputViewModel::class.java]
        awaitMain { model.state.value is MarketOrderInputState }
        model.onDisplayTypeToggled()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("OrderTypeSelectorBottomSheetFragment") is OrderTypeSelectorBottomSheetFragment }
        model.onPercentageClick(BigDecimal("0.25"))
        awaitMain { (model.state.value as MarketOrderInputState).enableNext }
        model.emitOrderAction()

        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(OrderReviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
