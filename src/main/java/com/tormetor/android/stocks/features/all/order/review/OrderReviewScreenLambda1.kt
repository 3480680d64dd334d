/*
 * Holds a composable that draws the back-arrow drawable as an icon.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import androidx.compose.ui.res.painterResource

internal object OrderReviewScreenLambda1 {
    /**
     * JvmField makes this a plain static field with no getter, and as a var any caller can replace
     * it; the null content description leaves the icon unnamed for accessibility.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_back_arrow),
            null
        )
    }
}
