/*
 * A private pass-through that renders Header with the given cost text and modifier.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

@Composable
private fun HeaderWrapper(
    cost: AnnotatedString,
    modifier: Modifier
) {
    Header(cost, modifier)
}
