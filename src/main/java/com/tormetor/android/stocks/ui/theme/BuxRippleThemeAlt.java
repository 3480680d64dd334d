/*
 * Ripple theme for the o_2 interface that matches the other theme except for its color source. a()
 * takes Colors.k() from LocalColors at half alpha. b() returns a new g_2 of three zeros and 0.5.
 * Each method runs inside a b0 and t(false) group with its own key.
 */
package com.tormetor.android.stocks.ui.theme;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ripple.g_2;
import androidx.compose.material.ripple.o_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.s_2;

public final class BuxRippleThemeAlt implements o_2 {

    /**
     * Single shared instance of a stateless class.
     */
    public static final BuxRippleThemeAlt instance = new BuxRippleThemeAlt();

    @Override
    public final long a(Composer composer) {
        androidx.compose.runtime.o_2 localComposer = (androidx.compose.runtime.o_2) composer;
        long color;
        localComposer.b0(-1272109008);
        color = s_2.b(((Colors) localComposer.l(ColorsKt.getLocalColors())).k(), 0.5F);
        localComposer.t(false);
        return color;
    }


    @Override
    public final g_2 b(Composer composer) {
        androidx.compose.runtime.o_2 localComposer = (androidx.compose.runtime.o_2) composer;
        g_2 alpha;
        localComposer.b0(1101921227);
        alpha = new g_2(0.0f, 0.0f, 0.0f, 0.5F);
        localComposer.t(false);
        return alpha;
    }
}
