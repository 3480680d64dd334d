/*
 * Draws a loading bar through f3_2.b and fills in a default modifier, thickness, length and color
 * when the caller omits them. The dirty mask is built from changed and defaults, and the body is
 * skipped only when every slot reads as unchanged. The resolved values are stored in a restart
 * object at the end.
 */
package com.tormetor.android.stocks.ui.loader;

import androidx.compose.foundation.layout.i1;
import androidx.compose.material.f3_2;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.r1_2;
import androidx.compose.ui.Modifier;

import compose.ComposeHolder;

public abstract class LoadingBarKt {

    /**
     * Slots: modifier bits 1-3, thickness 4-6, length 7-9, color 10-12. When omitted, thickness is
     * 4, length is 48, and color comes from the LocalColors local.
     */
    public static final void LoadingBar(float thickness, float length, int changed, int defaults, long color, Composer composer, Modifier modifier) {
        int dirty;
        Modifier currentModifier;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1042025285);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int thicknessDefault = defaults & 2;
        if (thicknessDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.c(thickness) ? 32 : 16;
        }
        int lengthDefault = defaults & 4;
        if (lengthDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.c(length) ? 256 : 128;
        }
        // The color slot is filled even when color is defaulted. It gets 2048 only if color was
        // passed and composerImpl.e(color) returns true, and 1024 otherwise, which the skip test
        // treats as unchanged.
        if ((changed & 7168) == 0) {
            int colorFlag;
            if ((defaults & 8) == 0 && composerImpl.e(color)) {
                colorFlag = 2048;
            } else {
                colorFlag = 1024;
            }
            dirty |= colorFlag;
        }
        // 5851 keeps bit 0 plus the lowest and highest bit of all four slots. 1170 is
        // 2+16+128+1024, the unchanged value in each slot.
        if ((dirty & 5851) == 1170 && composerImpl.B()) {
            composerImpl.V();
        } else {
            composerImpl.X();
            // Defaults are resolved only when bit 0 of changed is clear or composerImpl.A()
            // returns true. Otherwise the passed values are kept and only the color slot is
            // cleared.
            if ((changed & 1) == 0 || composerImpl.A()) {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (thicknessDefault != 0) {
                    thickness = (float) 4;
                }
                if (lengthDefault != 0) {
                    length = (float) 48;
                }
                if ((defaults & 8) != 0) {
                    ComposeHolder composeHolder = p_2.a_3;
                    color = ((Colors) composerImpl.l(ColorsKt.getLocalColors())).g();
                    // -7169 is ~7168, so this clears bits 10-12 and f3_2.b gets no change bits for
                    // a color read from LocalColors.
                    dirty &= -7169;
                }
            } else {
                composerImpl.V();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            composerImpl.u();
            ComposeHolder composeHolder = p_2.a_3;
            // (dirty >> 6) & 112 moves the color slot to bits 4-6, and (dirty << 3) & 896 moves
            // the thickness slot to bits 7-9. Length does not travel in the mask; it goes to i1.q
            // together with the modifier.
            f3_2.b(thickness, 0, ((dirty >> 6) & 112) | ((dirty << 3) & 896), 24, color, 0L, composerImpl, i1.q(currentModifier, length));
        }
        r1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new LoadingBarKt$LoadingBar$1(currentModifier, thickness, length, color, changed, defaults);
        }
    }
}
