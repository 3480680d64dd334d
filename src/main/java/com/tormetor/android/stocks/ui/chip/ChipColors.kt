package com.tormetor.android.stocks.ui.chip

import androidx.compose.ui.graphics.Color

/** The colours of a [Chip]; [DefaultChipColors] is the one implementation it draws with. */
interface ChipColors

data class DefaultChipColors(
    val checkedTextColor: Color,
    val textColor: Color,
    val checkedBackgroundColor: Color,
    val backgroundColor: Color,
    val checkedBorderColor: Color,
    val borderColor: Color,
    val iconColor: Color,
) : ChipColors
