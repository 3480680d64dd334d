/*
 * Captures the hero items and the click callback, and on each invocation passes them unchanged to
 * Carousel. The changed flags are not consulted, so Carousel is called every time.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.carousel.HeroCarouselItem

/**
 * Recomposes [Carousel] with the captured arguments.
 *
 * @see Carousel
 */
private class CarouselLambda(
    private val carouselItems: List<HeroCarouselItem>,
    private val onClick: (HeroCarouselItem) -> Unit
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Carousel(carouselItems = carouselItems, onClick = onClick)
    }
}
