/*
 * Draws the back-arrow drawable as an Icon. Its contentDescription is null, so accessibility
 * services get no label for it, and the surrounding IconButton handles the click.
 */
package com.tormetor.android.stocks.features.all.settings.about

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import androidx.compose.ui.res.painterResource

@Composable
internal fun AboutScreenBackIconContent() {
    val vectorResource = painterResource(R.drawable.ic_back_arrow)
    val contentDescription: String? = null
    Icon(
        painter = vectorResource,
        contentDescription = contentDescription
    )
}
