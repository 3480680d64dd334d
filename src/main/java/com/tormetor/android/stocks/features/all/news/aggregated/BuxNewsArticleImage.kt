/*
 * Draws an article's picture, loaded asynchronously from its image URL with a crossfade. The
 * picture has a fixed height in dp and is cropped around its centre.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.tormetor.android.stocks.features.all.news.NewsArticleItem
import coil.compose.rememberAsyncImagePainter

class BuxNewsArticleImage(private val item: NewsArticleItem, private val imageHeight: Float) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        val request =
            ImageRequest.Builder(LocalContext.current).data(item.imageUrl).crossfade(true).build()
        // imageHeight is converted with .dp, so 200f gives 200 dp; only height is set, so width
        // follows incoming constraints, Crop scales until the box is covered and trims overflow
        // evenly, and the null contentDescription marks the picture as decorative.
        Image(
            painter = rememberAsyncImagePainter(request),
            contentDescription = null,
            modifier = Modifier.height(imageHeight.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}
