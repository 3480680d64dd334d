/*
 * Composable holder that draws the top app bar's back-arrow icon and sends taps to the given
 * back-click callback.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.runtime.Composable

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

class BackIconContent(private val onBackClick: () -> Unit) {
    @Composable
    operator fun invoke(): Unit = TopAppBarIcon(R.drawable.ic_back_arrow, onBackClick)
}
