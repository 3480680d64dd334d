/*
 * Stores the UI state, click callback and modifier, and hands them to DiscoverHeroCarousel
 * whenever the Composer invokes it.
 */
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
private class DiscoverHeroCarouselRecomposeAlt(
    private val uiState: State<*>,
    private val onClick: (HeroCarouselItem) -> Unit,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The State object itself is passed on, so the callee reads its current value.
        DiscoverHeroCarousel(uiState, onClick, modifier)
    }
}
