/*
 * Composable holder that shows a fixed title string, using the same regular text style as the
 * agreement button label.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.tormetor.android.stocks.ui.theme.regularTextStyle

class AgreementTitleText(private val title: String) {
    @Composable
    operator fun invoke(): Unit = Text(text = title, style = regularTextStyle(14, 0, 0L, 6))
}
