package com.tormetor.android.stocks.ui.theme;

import androidx.compose.ui.text.font.j_2;
import androidx.compose.ui.text.font.o_2;

import com.tormetor.android.stocks.R;

public abstract class MaisonNeueFonts {
    /**
     * <p>Adds 6 to values from 0 to 16, 8 to values from 17 to 24 and 14 to any other value.
     */
    public static int adjustedFontSize(int textDimen) {
        int offset;
        // Negative input falls through to the last branch: -2 gives 12.
        if (textDimen >= 0 && textDimen < 17) {
            offset = 6;
        } else if (16 <= textDimen && textDimen < 25) {
            offset = 8;
        } else {
            offset = 14;
        }
        // For example 12 gives 18, 20 gives 28 and 30 gives 44.
        return offset + textDimen;
    }

    public static final o_2 bookFontFamily;

    public static final o_2 demiFontFamily;

    public static final o_2 mediumFontFamily;


    static {
        // Each family holds exactly one font, loaded from its own resource.
        j_2[] bookFonts = {androidx.camera.core.impl.utils.executor.h_2.a(R.font.maisonneue_book)};
        bookFontFamily = new o_2(kotlin.collections.o_2.r(bookFonts));
        j_2[] mediumFonts = {androidx.camera.core.impl.utils.executor.h_2.a(R.font.maisonneue_medium)};
        mediumFontFamily = new o_2(kotlin.collections.o_2.r(mediumFonts));
        j_2[] demiFonts = {androidx.camera.core.impl.utils.executor.h_2.a(R.font.maisonneue_demi)};
        demiFontFamily = new o_2(kotlin.collections.o_2.r(demiFonts));
    }
}
