/*
 * Draws the trailing control of a FennoTia row in a fixed 24dp box. It shows a loading bar while
 * the item's PDF is downloading, and a clickable download icon otherwise.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.loader.LoadingBar

@Composable
internal fun ExAnteItemContent(item: FennoTia, onClick: () -> Unit) {
    Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.TopStart) {
        // While downloading, the icon and its click handler are not composed, so onClick cannot
        // fire until isDownloadingPdf turns false again.
        if (item.isDownloadingPdf)
            LoadingBar(length = 24.dp, thickness = 2.dp)
        else
            Image(
                painterResource(id = R.drawable.ic_download),
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .testTag("ExAnteIcon")
            )
    }
}
