/*
 * Holds the title, subtitle, image, background colour and modifier of one carousel item. Each time
 * the Composer invokes it, it calls CarouselItem with exactly those values.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Recomposes [CarouselItem] with the captured arguments.
 *
 * @see CarouselItem
 */
private class CarouselItemWrapper(
    private val title: String,
    private val subtitle: String,
    private val image: DiscoverListener,
    private val backgroundColor: Color,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags are not consulted, so every invocation repeats the full call.
        CarouselItem(
            title = title,
            subtitle = subtitle,
            image = image,
            backgroundColor = backgroundColor,
            modifier = modifier
        )
    }
}
