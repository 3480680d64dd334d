package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r2_2
import androidx.compose.ui.Modifier
import app.carousel.HeroCarouselItem

/**
 * Recomposes [DiscoverHeroCarousel] with the captured arguments.
 *
 * @see DiscoverHeroCarousel
 */
internal class DiscoverHeroCarouselRecompose(
    private val uiState: r2_2<*>,
    private val onClick: (HeroCarouselItem) -> Unit,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // uiState is passed on as the same r2_2 instance; changed is not consulted, so each
        // invocation calls DiscoverHeroCarousel with the captured values.
        DiscoverHeroCarousel(uiState, onClick, modifier)
    }
}
