package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import com.tormetor.android.stocks.analytics.manager.NoOpAnalyticsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J7: the recurring-deposit tutorial, whose last slide leads on to the standing order. */
@RunWith(RobolectricTestRunner::class)
class RecurringDepositViewModelTest {

    @Test
    fun lastSlideLeadsOnOnceItsAnimationHasPlayed() {
        val tutorial = RecurringDepositViewModel(NoOpAnalyticsManager)
        val slides = tutorial.slidesData.value!!
        assertEquals(listOf("1", "2", "3"), slides.map { it.id })
        assertTrue(slides.last().buttonState.visible)
        assertFalse(slides.last().buttonState.enabled)

        tutorial.onTutorialEnd()
        val last = tutorial.slidesData.value!!.last()
        assertTrue(last.buttonState.visible && last.buttonState.enabled)
        assertFalse(tutorial.slidesData.value!!.first().buttonState.enabled)

        tutorial.onButtonClick()
        assertSame(RecurringDepositToggle.Secondary, tutorial.eventsData.value!!.take())
        tutorial.onScreenDismiss()
        assertSame(RecurringDepositToggle.Primary, tutorial.eventsData.value!!.take())
    }
}
