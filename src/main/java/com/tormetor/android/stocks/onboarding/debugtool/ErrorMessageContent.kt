/*
 * Draws a fixed error string as text, aligned to the top-start corner of a box padded by 8 dp.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ErrorMessageContent(private val error: String) {
    @Composable
    operator fun invoke() {
        // The padding sits on the box, so the text is inset 8 dp from each edge.
        Box(
            modifier = Modifier.padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(text = error)
        }
    }
}
