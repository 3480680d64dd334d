/*
 * Draws a clickable back arrow that calls the given handler, and the arrow is mirrored
 * automatically in right-to-left layouts.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

internal class LogbookScreenBackButtonLambda(
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBackClick) {
            // With a null content description, accessibility services get no label for this icon.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    }
}
