/*
 * Draws the icon from unfollowButtonRes, with no content description and the same g() tint as
 * FollowButtonContent1, whenever an instance is called as a composable.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal class FollowButtonContent2(val unfollowButtonRes: Int) {

    @Composable
    operator fun invoke() {

        Icon(
            painter = painterResource(unfollowButtonRes),
            contentDescription = null,
            tint = MaterialTheme.colors.g()
        )
    }
}
