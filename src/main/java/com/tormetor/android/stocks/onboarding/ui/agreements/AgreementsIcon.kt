/*
 * Draws the agreements download drawable as a decorative image, tinted with the theme's on-primary
 * colour so it matches the content around it.
 */
package com.tormetor.android.stocks.onboarding.ui.agreements

import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.getOnPrimaryColor

@Composable
fun AgreementsIcon() {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Image(
        painter = painterResource(id = R.drawable.ic_icon_aggreements_download),
        contentDescription = null,
        colorFilter = ColorFilter.tint(MaterialTheme.colors.getOnPrimaryColor()),
    )
}
