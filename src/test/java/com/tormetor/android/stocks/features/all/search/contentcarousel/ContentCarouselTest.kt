package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.camera.core.j0_2
import androidx.lifecycle.SavedStateHandle
import api.StandInApis
import api.UserApi
import app.wrapper.RichTextOptions
import com.contentful.java.cda.CDAClient
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.contentful.ContentCarouselType
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.search.SearchUseCase
import contentful.rich.ContentfulMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** G6: the get-inspired carousel, its blocks from the CMS stand-in through the app's Contentful client and the search use case. */
@RunWith(RobolectricTestRunner::class)
class ContentCarouselTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun getInspiredShowsItsBlocksInTheCmsOrder() = StandInApis().use { apis ->
        // The Contentful clients as the DI graph builds them, on the stand-in's port.
        fun client(token: Int, preview: Boolean) = CDAClient.builder()
            .setSpace(context.getString(R.string.contentful_space_id))
            .setEnvironment(context.getString(R.string.contentful_environment_id))
            .setToken(context.getString(token))
            .apply { if (preview) preview() }
            .setEndpoint(apis.url(R.string.contentful_endpoint))
            .build()
        val contentful = ContentfulService(ContentfulFetcher(
            client(R.string.contentful_delivery_token, false), client(R.string.contentful_preview_token, true),
            ContentfulMapper(RichTextOptions(j0_2())),
        ))
        val useCase = SearchUseCase(apis.create(MarketQueryService::class.java), contentful, apis.create(UserApi::class.java),
            apis.session(), LeanplumManagerImpl(context))
        val viewModel = ContentCarouselViewModel(SavedStateHandle(mapOf("CONTENT_CAROUSEL_TYPE" to ContentCarouselType.GetInspired)), useCase)

        assertEquals(true, viewModel.state.value.isLoading)
        viewModel.loadData()
        StandInApis.awaitMain { !viewModel.state.value.isLoading }
        val blocks = viewModel.state.value.data
        assertEquals(listOf("dividend-payers", "gold", "tech-giants"), blocks.map { it.slug })
        // Each block counts the securities the CMS lists for it.
        assertEquals(listOf(4, 1, 5), blocks.map { it.count })
    }
}
