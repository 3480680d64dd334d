package com.tormetor.android.stocks.common.domain

import androidx.annotation.StringRes
import com.tormetor.android.stocks.R

/**
 * Possible application themes.
 */
enum class ApplicationTheme(@StringRes val stringRes: Int) {
    /**
     * Declaration order fixes each ordinal, so reordering entries changes any comparison or stored
     * value based on ordinals.
     */
    Device(R.string.theme_picker_theme_dark_follow_system_option),//This uses the theme configured on the device.
    Light(R.string.theme_picker_theme_title_amaranth),            //This uses the custom app Light theme.
    Dark(R.string.theme_picker_theme_title_dark)                  //This uses the custom app Dark theme.
}
