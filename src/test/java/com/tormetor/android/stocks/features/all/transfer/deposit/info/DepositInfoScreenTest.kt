package com.tormetor.android.stocks.features.all.transfer.deposit.info

import com.tormetor.android.stocks.AppScreens.Companion.texts
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.tormetor.android.stocks.ComposeMainDispatcher
import com.tormetor.android.stocks.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J10: the deposit safety info shows its sections, the deposit message last. */
@RunWith(RobolectricTestRunner::class)
class DepositInfoScreenTest {
    @Before
    fun restartCompose() = ComposeMainDispatcher.restart()

    @Test
    fun showsTheSafetySections() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DepositInfoScreen() }
        ShadowLooper.idleMainLooper()

        val texts = texts(activity)
        val expected = listOf(
            R.string.deposit_information_guarantee_title,
            R.string.deposit_information_deposit_money_title,
            R.string.deposit_information_deposit_money_message,
        ).map(activity::getString)
        assertTrue(texts.toString(), texts.containsAll(expected))
        assertTrue(texts.indexOf(expected[0]) < texts.indexOf(expected[1]))
    }
}
