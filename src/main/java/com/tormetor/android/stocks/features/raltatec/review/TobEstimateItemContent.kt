/*
 * Draws the label part of a TobEstimate row: the title text, followed directly by an info icon
 * that calls onInfoClick when tapped.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.Q
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R
import com.google.android.gms.internal.mlkit_common.q

@Composable
private fun RowScope.TobEstimateItemContent(item: TobEstimate, onInfoClick: () -> Unit) {
    // weight(1f) makes this inner row take the parent row's leftover width, which leaves room for
    // any trailing value.
    Row(modifier = Modifier.weight(1f)) {
        Text(text = Q(item.title), style = q(16))
        Image(
            painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onInfoClick)
        )
    }
}
