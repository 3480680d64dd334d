/*
 * Holds fixed Dp constants grouped by value from 0 to 48 dp, plus a CornerRadius object that
 * reuses one of them. None of these values depend on theme or configuration.
 */
package com.tormetor.android.stocks.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing and size scale of the Compose screens. The screens name the same steps of the scale
 * in several ways (spacingSmall, small, s, paddingSmall, ...); each name keeps the value of its step:
 * 2, 4, 8, 12, 16, 20, 24, 32, 40 and 48 dp.
 */
object Dimens {
    /**
     * 0 dp and 1 dp sit outside the named scale: one means no spacing, the other is the width of
     * border strokes.
     */
    val spacingNull: Dp = 0.dp

    val borderWidth: Dp = 1.dp

    /**
     * Each block below holds the names of one step. Changing one name's value splits it from the
     * others in its step, while changing every name in a block moves the whole step.
     */
    val spacingTiny: Dp = 2.dp
    val spacingXxxSmall: Dp = 2.dp
    /**
     * This elevation shares the 2 dp step even though it is not a spacing.
     */
    val cardElevation: Dp = 2.dp

    val xs: Dp = 4.dp
    val extraSmall: Dp = 4.dp
    val spacingXS: Dp = 4.dp
    val spacingXXS: Dp = 4.dp
    val spacingXxSmall: Dp = 4.dp
    val spacingXSmall: Dp = 4.dp
    val spacingExtraSmall: Dp = 4.dp
    val spacingMidSmall: Dp = 4.dp
    val smallSpacing: Dp = 4.dp
    val textSpacing: Dp = 4.dp
    val spacingText: Dp = 4.dp
    val spacingCardText: Dp = 4.dp
    val tagVerticalPadding: Dp = 4.dp
    val textVerticalPadding: Dp = 4.dp
    val badgeOffset: Dp = 4.dp
    val bulletPadding: Dp = 4.dp
    /**
     * Corner radii also use the scale, 4 dp here and 8 dp further down.
     */
    val cornerRadiusSmall: Dp = 4.dp

    val x2: Dp = 8.dp
    val s: Dp = 8.dp
    val small: Dp = 8.dp
    val spacingS: Dp = 8.dp
    val spacingSmall: Dp = 8.dp
    val paddingSmall: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val itemSpacingBottom: Dp = 8.dp
    val iconSpacing: Dp = 8.dp
    val spacingIcon: Dp = 8.dp
    val textIconSpacing: Dp = 8.dp
    val titleSpacing: Dp = 8.dp
    val contentSpacing: Dp = 8.dp
    val dividerSpacing: Dp = 8.dp
    val buttonSpacing: Dp = 8.dp
    val buttonPaddingVertical: Dp = 8.dp
    val tagHorizontalPadding: Dp = 8.dp
    val textPadding: Dp = 8.dp
    val errorMessageTopSpacing: Dp = 8.dp
    /**
     * CornerRadius.medium reads this value, so changing it also changes card corners.
     */
    val cornerRadius: Dp = 8.dp
    val NoteSpacing: Dp = 8.dp
    val spacingDisclaimer: Dp = 8.dp

    val x3: Dp = 12.dp
    val spacingSmallMedium: Dp = 12.dp
    val spacingMediumSmall: Dp = 12.dp
    val paddingVertical: Dp = 12.dp
    val verticalPadding: Dp = 12.dp
    val spacingVertical: Dp = 12.dp
    val rowPadding: Dp = 12.dp
    val textFieldContentPadding: Dp = 12.dp

    val x4: Dp = 16.dp
    val m: Dp = 16.dp
    val medium: Dp = 16.dp
    val spacing: Dp = 16.dp
    val spacingM: Dp = 16.dp
    val spacingMedium: Dp = 16.dp
    /**
     * On the JVM, SpacingMedium and spacingMedium would both get the getter getSpacingMedium. The
     * JvmName gives the capitalised one its own getter so the two do not clash.
     */
    @get:JvmName("getSpacingMediumCapital")
    val SpacingMedium: Dp = 16.dp
    val spacingNormal: Dp = 16.dp
    val spacingRegular: Dp = 16.dp
    val spacingDefault: Dp = 16.dp
    val spacingStart: Dp = 16.dp
    val spacingEnd: Dp = 16.dp
    val spacingBottom: Dp = 16.dp
    val spacingHeader: Dp = 16.dp
    val padding: Dp = 16.dp
    val paddingMedium: Dp = 16.dp
    val defaultPadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val paddingHorizontal: Dp = 16.dp
    val textHorizontalPadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val screenHorizontalPadding: Dp = 16.dp
    val listPadding: Dp = 16.dp
    val listItemHorizontalPadding: Dp = 16.dp
    val cardHorizontalPadding: Dp = 16.dp
    val buttonPaddingHorizontal: Dp = 16.dp
    val buttonsHorizontalPadding: Dp = 16.dp
    val switcherHorizontalPadding: Dp = 16.dp
    val appBarPadding: Dp = 16.dp
    val topBarPadding: Dp = 16.dp
    val titleTopPadding: Dp = 16.dp
    val dialogPadding: Dp = 16.dp
    /**
     * size16 and size24 name their step by its value rather than by a size word.
     */
    val size16: Dp = 16.dp

    /**
     * The 20 dp step has only two names.
     */
    val spacingMediumLarge: Dp = 20.dp
    val headerTopPadding: Dp = 20.dp

    val l: Dp = 24.dp
    val large: Dp = 24.dp
    val spacingL: Dp = 24.dp
    val spacingLarge: Dp = 24.dp
    val paddingLarge: Dp = 24.dp
    val spacingSection: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val screenBottomSpacing: Dp = 24.dp
    val keyPadBottomPadding: Dp = 24.dp
    val emptyStateVerticalPadding: Dp = 24.dp
    val size24: Dp = 24.dp

    val xl: Dp = 32.dp
    val spacingXL: Dp = 32.dp
    val spacingXLarge: Dp = 32.dp
    val spacingExtraLarge: Dp = 32.dp
    val spacingBig: Dp = 32.dp
    val tagHeight: Dp = 32.dp

    val xxl: Dp = 40.dp
    val spacingXxLarge: Dp = 40.dp

    /**
     * 48 dp is the largest step and has a single name.
     */
    val gigaXl: Dp = 48.dp
}

/** The corner radii of cards and tiles. */
object CornerRadius {
    val medium: Dp = Dimens.cornerRadius
}
