/*
 * Draws the search back-arrow drawable as a Material icon, tinted with MaterialTheme.colors.c().
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

@Composable
internal fun SearchBackIcon() {
    // A null contentDescription marks the icon as decorative, so accessibility services do not
    // announce it.
    Icon(
        painter = painterResource(id = R.drawable.ic_search_back),
        contentDescription = null,
        tint = MaterialTheme.colors.c(),
    )
}
