package com.tormetor.android.stocks.features.all.whatsnew

import api.StandInApis.Companion.awaitMain
import androidx.lifecycle.SavedStateHandle
import com.tormetor.android.stocks.analytics.manager.NoOpAnalyticsManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.VersionResult
import com.tormetor.android.stocks.features.all.portfolio.HomeBackend
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A what's-new story from the CMS, and where its button leads by the app's version. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewViewModelTest {
    private val backend = HomeBackend()

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(id: String) = WhatsNewViewModel(
        SavedStateHandle(mapOf("DETAILED_ITEM_ID" to id)), JobIdlingResource(),
        WhatsNewContentSource(backend.contentful()), NoOpAnalyticsManager, backend.context,
    )

    @Test
    fun detailAndItsButton() {
        val viewModel = viewModel("whats-new-plans-detail")
        check(awaitMain { viewModel.detailedItemFlow.value != null })
        assertEquals("Invest every month", viewModel.detailedItemFlow.value!!.title)

        val events = mutableListOf<WhatsNewBase>()
        val scope = MainScope()
        viewModel.navigationEventFlow.onEach { events += it }.launchIn(scope)
        // Lets the main looper run so the collector is subscribed before the clicks; a flow that
        // does not replay would drop events sent earlier.
        awaitMain { true }
        val link = viewModel.detailedItemFlow.value!!.linkToFeature!!
        viewModel.onActionButtonClick(link, VersionResult.Equal)
        viewModel.onActionButtonClick(link, VersionResult.Older)
        viewModel.onBackClick()
        check(awaitMain { events.size == 3 })
        // Stops the collector so it does not outlive the test.
        scope.cancel()
        // Equal leads to the feature's link, Older to the placeholder, and back to the empty
        // state.
        assertEquals(listOf(NavigateToFeature(link), WhatsNewPlaceholder.instance, WhatsNewEmptyState.instance), events)
    }
}
