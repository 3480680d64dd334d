package com.tormetor.android.stocks.features.all.search.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.LocalColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.carousel.HeroCarouselItem
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.search.hero.HeroCarouselItem.Type as HeroCarouselItemType

/**
 * Content of the carousel list: one [CarouselItem] per hero item, each clickable.
 *
 * @see Carousel
 */
internal class CarouselListContent(
    private val carouselItems: List<HeroCarouselItem>,
    private val context: Context,
    private val onClick: (HeroCarouselItem) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(discoverCarousel: LazyListScope) {
        val list = carouselItems
        discoverCarousel.items(list) { item ->
            val title = context.unbox(item.firstLine)
            val subtitle = context.unbox(item.secondLine)
            // Only CONTENTFUL items are read for contentfulData, so other types always fall back
            // to backgroundRes.
            val contentfulItem = if (item.type == HeroCarouselItemType.CONTENTFUL) item else null
            val contentfulImage = contentfulItem?.contentfulData?.imageUrl
            // A contentful image wins; otherwise the bundled background resource, if there is one
            val image: DiscoverListener? = if (contentfulImage != null) {
                Url(contentfulImage)
            } else {
                val backgroundRes = item.backgroundRes
                // With no contentful image and no backgroundRes there is no image.
                if (backgroundRes != null) ResourceId(backgroundRes) else null
            }
            // The item's own background colour is used only in the light theme and when the item
            // is CONTENTFUL; otherwise the theme's surface colour applies.
            val contentfulImageItem = if (LocalColors.current.isLight && item.type == HeroCarouselItemType.CONTENTFUL) item else null
            val itemColor = contentfulImageItem?.contentfulData?.backgroundColor
            // parseColor accepts strings such as "#1A2B3C" (opaque 0xFF1A2B3C) and throws
            // IllegalArgumentException on any string it cannot parse.
            val themedColor = itemColor?.let { Color(android.graphics.Color.parseColor(it)) }
            val backgroundColor = themedColor ?: LocalColors.current.surface
            // onClick receives the item itself, not its index.
            val clickableModifier = Modifier.clickable { onClick(item) }
            CarouselItem(
                title = title,
                subtitle = subtitle,
                image = image,
                backgroundColor = backgroundColor,
                modifier = clickableModifier
            )
        }
    }
}
