/*
 * Draws a row's label text with weight 1f, so it takes the row width left over after the row's
 * other children.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.q

@Composable
private fun RowScope.ItemContent(text: String) {
    Text(text, Modifier.weight(1f), style = q(16))
}
