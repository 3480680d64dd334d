/*
 * Draws the back arrow drawable as an icon; the null content description leaves it unlabeled for
 * accessibility services.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

/**
 * Back arrow icon.
 */
object SelraLixScreenLambda10 {

    @Composable
    operator fun invoke() {
        Icon(painterResource(R.drawable.ic_back_arrow), null)
    }
}
