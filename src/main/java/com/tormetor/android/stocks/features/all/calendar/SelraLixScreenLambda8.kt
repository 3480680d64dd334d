/*
 * Draws the dropdown arrow drawable turned a quarter turn counterclockwise, the mirror of
 * SelraLixScreenLambda7, with no content description.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

/**
 * Dropdown arrow icon rotated by -90 degrees.
 */
object SelraLixScreenLambda8 {

    @Composable
    operator fun invoke() {
        // rotate changes only drawing, so layout still measures the icon at the drawable's
        // unrotated size.
        Icon(
            painter = painterResource(
                R.drawable.ic_dropdown_arrow
            ),
            contentDescription = null,
            modifier = Modifier.rotate(-90f)
        )
    }
}
