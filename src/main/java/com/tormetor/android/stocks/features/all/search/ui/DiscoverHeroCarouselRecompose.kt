package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.carousel.HeroCarouselItem

/**
 * Recomposes [DiscoverHeroCarousel] with the captured arguments.
 *
 * @see DiscoverHeroCarousel
 */
internal class DiscoverHeroCarouselRecompose(
    private val uiState: State<*>,
    private val onClick: (HeroCarouselItem) -> Unit,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // uiState is passed on as the same State instance; changed is not consulted, so each
        // invocation calls DiscoverHeroCarousel with the captured values.
        DiscoverHeroCarousel(uiState, onClick, modifier)
    }
}
