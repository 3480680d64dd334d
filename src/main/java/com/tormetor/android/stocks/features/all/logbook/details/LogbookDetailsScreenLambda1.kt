/*
 * Holds the content for a row slot: one arrow icon, drawn from a drawable resource and centred
 * vertically in the row.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

/**
 * A null contentDescription leaves the icon out of accessibility announcements.
 */
internal val LogbookDetailsScreenLambda1: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_prop_arrow),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterVertically),
    )
}
