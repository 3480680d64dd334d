package com.tormetor.android.stocks.features.all.portfolio.position

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkManagerImpl
import api.SecurityProfileApi
import api.StandInApis.Companion.awaitMain
import api.TradingBackend.Companion.APPLE
import backend.AuthHandler
import backend.BackendPosition
import backend.BackendServer
import backend.RealtimeHandler
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import dagger.hilt.EntryPoints
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * D6: the position details' view model, as the DI graph builds it for PositionDetailsActivity,
 * follows the held security's live quote while the screen collects its events; E1's position of a
 * crypto asset opens it with the crypto disclaimer's data binding.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PositionDetailsTest {
    private val backend = BackendServer().start()

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theCurrentValueFollowsTheQuote() {
        val user = backend.state.createUser("holder@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        user.positions[APPLE] = BackendPosition(APPLE, BigDecimal(3), BigDecimal(150))
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        StartHost.launch(settleMillis = 3_000)
        backend.realtime.setMarketsOpen(true)

        val profile = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile(APPLE) }
        val model = PositionDetailsViewModel(
            SavedStateHandle(mapOf("STOCK_PROFILE" to profile)), component.jobIdlingResourceProvider.get(),
            component.createPositionComponent(), component.numberFormatsProvider.get(),
        )
        // What the screen runs while it is resumed.
        model.viewModelScope.launch { model.subscribeToEvents() }
        val currentValue = {
            model.state.value!!.items.filterIsInstance<PositionRowItem>()
                .single { it.label == BoxedString.Simple(R.string.product_profile_position_details_current_value) }.value
        }
        awaitMain { backend.socket.connections.any { "${RealtimeHandler.QUOTE_CHANNEL}$APPLE" in it.channels } }
        val before = currentValue()

        // The market moves Apple's bid up by 10.
        val apple = backend.state.securities.getValue(APPLE)
        apple.bid += BigDecimal.TEN
        apple.offer += BigDecimal.TEN
        backend.socket.publish(RealtimeHandler.QUOTE_CHANNEL + APPLE, RealtimeHandler.QUOTE, RealtimeHandler.quote(apple))
        awaitMain { currentValue() != before }
        assertNotEquals(before, currentValue())
    }

    @Test
    fun aCryptoPositionEndsOnTheDisclaimer() {
        val user = backend.state.createUser("crypto@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        user.positions["BTC"] = BackendPosition("BTC", BigDecimal.ONE, BigDecimal(30000))
        val context = RuntimeEnvironment.getApplication()
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val profile = runBlocking { component.secondaryRetrofitProvider.get().create(SecurityProfileApi::class.java).getSecurityProfile("BTC") }
        // As the product page opens it (E1).
        val activity = Robolectric.buildActivity(PositionDetailsActivity::class.java, Intent(context, PositionDetailsActivity::class.java).putExtra("STOCK_PROFILE", profile)).setup().get()
        val text = { StartHost.visibleText(activity).joinToString("|") }
        // Held since the last close: today's change is 1 × (40,000 bid − 39,000 close); all time, 40,000 − 30,000 bought.
        awaitMain { "Today's change" in text() }
        assertTrue(text(), "+€1,000.00" in text() && "+€10,000.00" in text())
        // The disclaimer ends the list, below the screen's fold.
        val list = activity.viewBinding.recyclerView
        awaitMain { list.scrollToPosition(list.adapter!!.itemCount - 1); "Crypto is high risk" in text() }
        assertTrue(text(), "Crypto is high risk" in text())
    }
}
