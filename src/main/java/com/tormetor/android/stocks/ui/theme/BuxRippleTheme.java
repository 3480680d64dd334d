/*
 * Ripple theme for the o_2 interface. a() reads the current Colors from LocalColors and returns
 * its a() color at half alpha. b() returns a new g_2 of three zeros and 0.5 on each call. Each
 * method brackets its work in a b0 and t(false) group with its own key.
 */
package com.tormetor.android.stocks.ui.theme;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ripple.g_2;
import androidx.compose.material.ripple.o_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.s_2;

public final class BuxRippleTheme implements o_2 {

    /**
     * Single shared instance, since the class holds no state.
     */
    public static final BuxRippleTheme instance = new BuxRippleTheme();


    @Override
    public final long a(Composer composer) {
        androidx.compose.runtime.o_2 localComposer = (androidx.compose.runtime.o_2) composer;
        long color;
        localComposer.b0(733860427);
        // The Colors.a() color from the LocalColors local, at 50% alpha.
        color = s_2.b(((Colors) localComposer.l(ColorsKt.getLocalColors())).a(), 0.5F);
        localComposer.t(false);
        return color;
    }


    @Override
    public final g_2 b(Composer composer) {
        androidx.compose.runtime.o_2 localComposer = (androidx.compose.runtime.o_2) composer;
        g_2 alpha;
        localComposer.b0(242128080);
        // Built fresh on every call with the same four values.
        alpha = new g_2(0.0f, 0.0f, 0.0f, 0.5F);
        localComposer.t(false);
        return alpha;
    }
}
