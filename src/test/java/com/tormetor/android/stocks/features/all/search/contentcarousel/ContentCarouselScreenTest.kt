package com.tormetor.android.stocks.features.all.search.contentcarousel

import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.navigation.navigator.createAppNavigator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** G6: the get-inspired carousel the app's navigator opens shows the CMS's blocks. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ContentCarouselScreenTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun getInspiredShowsTheBlocks() {
        val home = app.home as TabBarActivity
        home.appNavigatorFactory.createAppNavigator(home).openGetInspiredCarousel()
        val carousel = open(shadowOf(home).nextStartedActivity)
        val shown = textsWith(carousel, "Gold")
        assertTrue(shown.toString(), shown.containsAll(listOf("Dividend payers", "Gold")))
    }
}
