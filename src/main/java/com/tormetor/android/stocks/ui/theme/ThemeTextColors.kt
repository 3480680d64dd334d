package com.tormetor.android.stocks.ui.theme

import androidx.compose.material.Colors

/** The colour of primary text in this palette. */
val Colors.textPrimary get() = getContentColor()

/** The colour of secondary text in this palette. */
val Colors.textSecondary get() = getSecondaryTextColor()

/** The colour of dividers and underlines in this palette. */
val Colors.divider get() = getSecondaryTextColor()

/** The colour of highlighted (yellow) text in this palette. */
val Colors.colorTextYellow get() = if (isLight) Orange else Red
