package com.tormetor.android.stocks.features.all.assetlist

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
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** G4: the ETF list opens on its view model from the DI graph and lists the market's ETFs. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AssetListActivityTest {
    private val backend = BackendServer().start()

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theEtfListShowsTheEtfs() {
        val context = RuntimeEnvironment.getApplication()
        val user = backend.state.createUser("lists@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))

        val activity = Robolectric.buildActivity(AssetListActivity::class.java, AssetListActivity.createEtfsIntent(context)).setup().get()
        val etfs = listOf("iShares Core MSCI World", "iShares Core S&P 500", "Vanguard FTSE All-World")
        awaitMain { StartHost.visibleText(activity).containsAll(etfs) }
        val text = StartHost.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(etfs))
    }
}
