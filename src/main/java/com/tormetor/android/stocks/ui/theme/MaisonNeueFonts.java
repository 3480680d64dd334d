/*
 * Builds three font families once, in the static initializer, each from a single bundled resource
 * font. Also offers a stepped size adjustment that adds more to larger integer text sizes.
 */
package com.tormetor.android.stocks.ui.theme;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import com.tormetor.android.stocks.R;

public abstract class MaisonNeueFonts {
    /**
     * <p>Adds 6 to values from 0 to 16, 8 to values from 17 to 24 and 14 to any other value.
     */
    public static int adjustedFontSize(int textDimen) {
        int offset;
        // 16 already matches the first test, so the second branch covers 17 to 24, and negative
        // values fall to the last branch. For example, 20 becomes 28, 30 becomes 44 and -2 becomes
        // 12.
        if (textDimen >= 0 && textDimen < 17) {
            offset = 6;
        } else if (16 <= textDimen && textDimen < 25) {
            offset = 8;
        } else {
            offset = 14;
        }
        return offset + textDimen;
    }

    public static final FontFamily bookFontFamily;

    public static final FontFamily demiFontFamily;

    public static final FontFamily mediumFontFamily;


    static {
        // Each family is assigned once here when the class is initialized, so the three fields are
        // ready before any caller reads them.
        Font[] bookFonts = {ResourceFontsKt.resourceFont(R.font.maisonneue_book)};
        bookFontFamily = FontFamilyKt.FontFamily(java.util.Arrays.asList(bookFonts));
        Font[] mediumFonts = {ResourceFontsKt.resourceFont(R.font.maisonneue_medium)};
        mediumFontFamily = FontFamilyKt.FontFamily(java.util.Arrays.asList(mediumFonts));
        Font[] demiFonts = {ResourceFontsKt.resourceFont(R.font.maisonneue_demi)};
        demiFontFamily = FontFamilyKt.FontFamily(java.util.Arrays.asList(demiFonts));
    }
}
