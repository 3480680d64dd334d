/*
 * Draws the arrow icon, centred vertically in its row and tinted with the theme's content colour.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.getContentColor

/**
 * With a null contentDescription, accessibility services treat the icon as decorative and skip it.
 */
@Composable
public fun RowScope.ComposableSingletonsSavingsPlanTabScreenKtLambda2(): Unit = Icon(
    painter = painterResource(id = R.drawable.ic_prop_arrow),
    contentDescription = null,
    modifier = Modifier.align(Alignment.CenterVertically),
    tint = MaterialTheme.colors.getContentColor(),
)
