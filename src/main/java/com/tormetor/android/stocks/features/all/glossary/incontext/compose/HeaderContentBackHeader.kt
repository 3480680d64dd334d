/*
 * Draws a back-navigation header by handing the press callback straight to TermHeader.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composable

@Composable
private fun headerContentBackHeader(onBackPress: () -> Unit) {
    TermHeader(onBackPress = onBackPress)
}
