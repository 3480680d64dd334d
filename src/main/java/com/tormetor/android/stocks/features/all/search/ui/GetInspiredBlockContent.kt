/*
 * Lays out one inspiration tile. A full-width, top-aligned box holds a centred column with a
 * remotely loaded image on top. Below it come a spacer and a short caption. Coil loads the image
 * from imageUrl, and the caption is capped at two lines.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * imageUrl may be null; it is passed straight to Coil as the painter's model.
 */
@Composable
internal fun GetInspiredBlockContent(imageUrl: String?, text: String) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The same spacing serves as the gap under the image and the caption's side padding,
            // so the two stay equal.
            val paddingSize = Dimens.spacing
            // aspectRatio 0.6 makes the height width / 0.6, so a 120dp-wide tile gets a 200dp-tall
            // image. Crop fills that box and trims overflow, and TopCenter keeps the image's top
            // edge visible.
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = 0.6f),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(height = paddingSize))
            // Captions longer than two lines are cut with an ellipsis; the text is centred at
            // 12sp.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = paddingSize),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(fontSize = 12.sp),
            )
        }
    }
}
