/*
 * Shows the app's theme colors as a light and a dark palette side by side, each a column of
 * labeled swatches with hex codes. The activity hosts ColorPalette, which wraps each column in
 * BuxTheme with the matching dark flag, so the same MaterialTheme lookups in Palette resolve to
 * different colors per column. Tapping a column toggles a saved expanded mode. That animates the
 * other column's row weight to zero and then drops it. ColorBlock draws each swatch and picks
 * black or white text by luminance.
 */
package com.tormetor.android.stocks.features.all.debug.palette

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Blue
import com.tormetor.android.stocks.ui.theme.Red
import com.tormetor.android.stocks.ui.theme.Orange
import com.tormetor.android.stocks.ui.theme.Purple
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getBackgroundColor
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getIconColor
import com.tormetor.android.stocks.ui.theme.getOnPrimaryColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.getSurfaceColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

class ColorPaletteActivity : HiltInjectingActivity(9) {

    companion object {
        /**
         * Explicit intent naming this activity; it carries no extras, so the screen takes no
         * input.
         */
        fun createIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, ColorPaletteActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ColorPalette()
        }
    }

    @Composable
    private fun ColorPalette(modifier: Modifier = Modifier) {
        // isDarkModes and modes are parallel lists read with the same index: index 0 is Light with
        // dark flag false, index 1 is Dark with true.
        val isDarkModes = listOf(false, true)
        val modes = listOf("Light", "Dark")
        // rememberSaveable keeps the selection across configuration changes such as rotation; null
        // means both palettes are shown at equal width.
        var expandedMode: String? by rememberSaveable {
            mutableStateOf(null)
        }

        Row(
            modifier,
            verticalAlignment = Alignment.Top
        ) {
            // One scroll state shared by both palettes, so they scroll together
            val paletteModifier = Modifier.verticalScroll(rememberScrollState())
            modes.indices.forEach { index ->
                BuxTheme(isDarkModes[index]) {
                    // The target is 1 when nothing is expanded or this column is the expanded one,
                    // and 0 only for the column being hidden.
                    val expandedWeight = if (expandedMode == null || expandedMode == modes[index]) {
                        1f
                    } else {
                        0f
                    }
                    val weight by animateFloatAsState(
                        targetValue = expandedWeight,
                        label = ""
                    )
                    // Modifier.weight rejects values that are not above zero, so a column whose
                    // weight has finished animating to 0 is left out of composition instead of
                    // getting a zero weight; while animating it shrinks as the other grows.
                    if (weight > 0) {
                        // Toggle trace: with both shown, tapping Dark sets expandedMode to "Dark",
                        // Light's target becomes 0 and it shrinks away. Tapping Dark again resets
                        // to null, and Light animates back to 1.
                        Palette(
                            modes[index],
                            onClick = {
                                expandedMode = if (modes[index] == expandedMode) {
                                    null
                                } else {
                                    modes[index]
                                }
                            },
                            modifier = paletteModifier.weight(weight, fill = true)
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun Palette(mode: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        // Background comes before padding so the theme color fills the padded area. Clickable
        // comes after padding, so only the inner area reacts to taps. A null indication with its
        // own interaction source shows no ripple.
        Column(
            modifier
                .background(MaterialTheme.colors.background)
                .padding(Dimens.spacingMedium)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("$mode mode", maxLines = 1, style = boldTextStyle(24, 0, 0L, 6))
            Spacer(modifier = Modifier.height(Dimens.spacingLarge))
            // mapOf keeps insertion order, so swatches appear top to bottom as listed; a repeated
            // label would replace the earlier entry and drop its block.
            mapOf(
                "Primary" to MaterialTheme.colors.primary,
                "On primary" to MaterialTheme.colors.onPrimary,
                "Primary variant" to MaterialTheme.colors.primaryVariant,
                "Secondary" to MaterialTheme.colors.secondary,
                "On secondary" to MaterialTheme.colors.onSecondary,
                "Secondary variant" to MaterialTheme.colors.secondaryVariant,
                "Background" to MaterialTheme.colors.background,
                "On background" to MaterialTheme.colors.onBackground,
                "Surface" to MaterialTheme.colors.surface,
                "On surface" to MaterialTheme.colors.onSurface,
                "Emerald" to Blue,
                "Error" to MaterialTheme.colors.error,
                "Yellow" to Red,
                "Yellow dark" to Orange,
                "Text color primary" to MaterialTheme.colors.getContentColor(),
                "Text color secondary" to MaterialTheme.colors.getSurfaceColor(),
                "Text color on emerald" to MaterialTheme.colors.getBackgroundColor(),
                "Gray 95" to MaterialTheme.colors.getDisabledColor(),
                "Gray 90" to MaterialTheme.colors.getIconColor(),
                "Gray 80" to MaterialTheme.colors.getSecondaryTextColor(),
                "Gray 70" to Purple,
                "Gray 50" to MaterialTheme.colors.getOnPrimaryColor(),
            ).forEach { (name, color) -> ColorBlock(color, name) }
        }
    }

    /**
     * The opt-in is needed for toHexString and HexFormat, which the standard library marks
     * experimental.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Composable
    fun ColorBlock(color: Color, name: String, modifier: Modifier = Modifier) {
        // Black or white text keeps the label readable: white (luminance 1) gets black text, pure
        // blue (about 0.07) gets white.
        val contentColor = if (color.luminance() > 0.5f) Color.Black else Color.White

        Column(
            modifier
                .fillMaxWidth()
                .background(color)
                .height(100.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Hex trace for opaque sRGB red: toHexString gives all 16 digits, "FFFF000000000000".
            // drop(2) removes the alpha pair, leaving "FF000000000000". dropLast(8) removes the
            // lower 32 bits, leaving "FF0000".
            Text(name, color = contentColor, maxLines = 1, style = boldTextStyle(16, 0, 0L, 6))
            // The packed color value keeps ARGB in its upper 32 bits; show only RRGGBB
            Text(
                "(#${color.value.toHexString(HexFormat.UpperCase).drop(2).dropLast(8)})",
                color = contentColor,
                maxLines = 1,
                style = regularTextStyle(14, 0, 0L, 6)
            )
        }
    }
}
