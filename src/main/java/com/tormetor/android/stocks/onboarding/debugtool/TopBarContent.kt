/*
 * Composable content showing an IconButton with the default back-arrow icon and a "Back" content
 * description. Pressing it calls onBackClick directly.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

data class TopBarContent(
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBackClick) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back",
            )
        }
    }
}
