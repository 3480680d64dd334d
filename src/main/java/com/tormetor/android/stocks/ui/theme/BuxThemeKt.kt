package com.tormetor.android.stocks.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R

/**
 * Theme of the application
 */

val Black = Color(0xFF000000)
val White = Color(0xFFFFFFFF)
val Blue = Color(0xFF5FCD6F)
val Red = Color(0xFFFCEBAD)
val Orange = Color(0xFFFFB366)
val Yellow = Color(0xFFFBFBFB)
val Green = Color(0xFFF2F2F2)
val Teal = Color(0xFFE1E1E1)
val Purple = Color(0xFFCFCFCF)
val Cyan = Color(0xFF777676)
val Grey = Color(0xFF605F61)
val Silver = Color(0xFF303031)
val Brown = Color(0xFF1C1B1F)

private val LightColors = lightColors(
    primary = Color(0xFFFF3C64),
    primaryVariant = Color(0xFFFF3C64),
    secondary = Color(0xFFEFF4F5),
    secondaryVariant = Color(0xFFEFF4F5),
    background = White,
    surface = White,
    error = Color(0xFFA9132D),
    onPrimary = White,
    onSecondary = Black,
    onBackground = Black,
    onSurface = Black,
    onError = White,
)

/**
 * Built with the Colors constructor rather than darkColors, so isLight must be set to false here;
 * the get*Color helpers below branch on it.
 */
private val DarkColors = Colors(
    primary = Color(0xFFE83761),
    primaryVariant = Color(0xFFE83761),
    secondary = Brown,
    secondaryVariant = Brown,
    background = Black,
    surface = Brown,
    error = Color(0xFFA9132D),
    onPrimary = Black,
    onSecondary = White,
    onBackground = White,
    onSurface = White,
    onError = White,
    isLight = false,
)

@Composable
fun BuxTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Small corners are fixed at 24.dp, medium comes from a dimension resource, and large keeps
    // the Shapes default.
    MaterialTheme(
        colors = if (darkTheme) DarkColors else LightColors,
        shapes = Shapes(
            small = RoundedCornerShape(24.dp),
            medium = RoundedCornerShape(dimensionResource(R.dimen.margin_medium)),
        ),
        content = { BuxThemeContent(darkTheme, content)() },
    )
}

/**
 * These helpers branch on the receiver's isLight, not on darkTheme, so they follow whichever
 * Colors they are called on.
 */
internal fun Colors.getOnPrimaryColor() = if (isLight) Cyan else Grey

internal fun Colors.getSecondaryTextColor() = if (isLight) Teal else Silver

internal fun Colors.getIconColor() = if (isLight) Green else Brown

internal fun Colors.getDisabledColor() = if (isLight) Yellow else Brown

/**
 * This gives the same value in both palettes, because the receiver is never read.
 */
internal fun Colors.getDisabledContentColor() = Black.copy(alpha = 0.7f)

internal fun Colors.getBackgroundColor() = if (isLight) White else Black

internal fun Colors.getContentColor() = if (isLight) Black else White

/**
 * The surface color always equals getOnPrimaryColor for the same receiver.
 */
internal fun Colors.getSurfaceColor() = getOnPrimaryColor()

/** Text on the blue badge. */
val Colors.onBadge: Color get() = White

/** Cards sit on the surface colour. */
val Colors.cardBackground: Color get() = surface

/** The thin frame of a card: a light grey on light themes, a dark grey on dark ones. */
val Colors.cardBorder: Color get() = if (isLight) Teal else Silver

/** Text and icons by role, as the screens name them (see also ThemeTextColors.kt). */
val Colors.contentColor: Color @JvmName("contentColorProperty") get() = getContentColor()

val Colors.secondaryText: Color get() = getSecondaryTextColor()

/** Secondary copy such as article descriptions. */
fun Colors.toUIColor(): Color = getSecondaryTextColor()

val Colors.iconColor: Color @JvmName("iconColorProperty") get() = getIconColor()

fun Colors.disabledContentColor(): Color = getDisabledContentColor()

/** Chips and tags sit on the secondary colour. */
val Colors.tagBackground: Color get() = secondary

/** Warnings: a pale yellow box (the dark surface on dark themes) with an orange frame. */
val Colors.warningBackground: Color get() = if (isLight) Red else Brown

val Colors.warningBorder: Color get() = Orange
