/*
 * Preview composable that shows only the back-arrow icon, with no content description.
 */
package com.tormetor.android.stocks.features.all.order.input

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.R

@Preview
@Composable
private fun OrderInputScreenPreviewLoading() {
    Icon(
        painter = painterResource(R.drawable.ic_back_arrow),
        contentDescription = null
    )
}
