/*
 * Draws the icon from followButtonRes, with no content description, tinted with the theme colors'
 * g() value, whenever an instance is called as a composable.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal class FollowButtonContent1(val followButtonRes: Int) {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(followButtonRes),
            contentDescription = null,
            tint = MaterialTheme.colors.g()
        )
    }
}
