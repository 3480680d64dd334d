/*
 * Holds the icons, title and click callback for a secondary plan card and hands them to
 * OtherPlansCard when invoked inside composition.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

class OtherPlansCardUpdate(
@DrawableRes private val startIcon: Int,
private val title: String,
    @DrawableRes private val endIcon: Int,
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        OtherPlansCard(startIcon, title, endIcon, onClick)
    }
}
