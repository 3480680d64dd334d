/*
 * Turns a DiscoverListener image description into a Painter and draws it cropped to fill its
 * bounds, drawing nothing when no painter results. ResourceId loads a bundled drawable, Url is
 * loaded through ComposeUtils.rememberCoilImage, and the i8_2.d case yields no image.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.google.android.gms.internal.mlkit_vision_common.i8_2
import androidx.compose.ui.res.painterResource
import app.onboarding3.ComposeUtils

/**
 * Image content of a carousel item: a resource or a remote image, or nothing.
 *
 * @see CarouselItem
 */
private class CarouselItemImageContent(
    private val image: DiscoverListener
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        val painter: Painter? = when (image) {
            is ResourceId -> painterResource(image.resId)
            is Url -> ComposeUtils.rememberCoilImage(url = image.url)
            // Matching i8_2.d leaves the painter null; any value matching none of these branches
            // throws NoWhenBranchMatchedException instead of rendering.
            i8_2.d -> null
            else -> throw NoWhenBranchMatchedException()
        }
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }
}
