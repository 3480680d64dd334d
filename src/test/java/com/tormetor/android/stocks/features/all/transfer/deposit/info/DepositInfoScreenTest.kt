package com.tormetor.android.stocks.features.all.transfer.deposit.info

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

        val texts = textsOf(activity.window.decorView)
        val expected = listOf(
            R.string.deposit_information_guarantee_title,
            R.string.deposit_information_deposit_money_title,
            R.string.deposit_information_deposit_money_message,
        ).map(activity::getString)
        assertTrue(texts.toString(), texts.containsAll(expected))
        assertTrue(texts.indexOf(expected[0]) < texts.indexOf(expected[1]))
    }

    private fun textsOf(view: View): List<String> {
        if (view is ViewRootForTest) {
            val out = mutableListOf<String>()
            fun walk(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                node.children.forEach(::walk)
            }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
            return out
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { textsOf(group.getChildAt(it)) } }.orEmpty()
    }
}
