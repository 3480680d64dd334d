package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.i1
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.h_2
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.tormetor.android.stocks.features.all.news.NewsArticleItem
import app.util.CommonHelpers
import images.rememberCoilImage

class BuxNewsArticleImage(private val item: NewsArticleItem, private val imageHeight: Float) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // The request is rebuilt on every recomposition from the current LocalContext.
        val request =
            ImageRequest.Builder(LocalContext.current).data(item.imageUrl).b().build()
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = rememberCoilImage(request),
            contentDescription = null,
            modifier = i1.h(Modifier, imageHeight),
            alignment = CommonHelpers.CENTER_ALIGNMENT,
            contentScale = h_2.a
        )
    }
}
