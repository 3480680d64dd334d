/*
 * Supplies the tab row's default divider and indicator as composables written directly against the
 * Composer protocol. Each method opens a restart group and merges the caller's change flags with
 * its own checks of each argument. It skips drawing when every argument reports no change and the
 * composer allows skipping. Arguments flagged in defaultFlag are replaced by the constants below
 * or by w0_2.a read from the composition: bit 1 is the modifier, 2 the thickness, 4 the color and
 * 8 the receiver. Closing the group registers a lambda that reruns the method.
 */
package com.tormetor.android.stocks.ui.tab;

import androidx.compose.foundation.layout.i1;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.w0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.r1_2;
import androidx.compose.ui.graphics.s_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.n_2;

public final class TabRowDefaults {

    /**
     * Shared receiver for both composables. Its identity fills the fourth flag slot.
     */
    public static final TabRowDefaults instance = new TabRowDefaults();

    public static final float DividerThickness = (float) 1;

    public static final float IndicatorHeight = (float) 2;

    public static final float TabHeight = (float) 52;




    /**
     * <p>Default divider of the tab row.
     *
     * @param modifier    default instantiation [Modifier.Companion]
     * @param thickness   default instantiation [DividerThickness]
     * @param color       default instantiation: color of [w0_2#a] at 12% alpha
     * @param composer    composer of the current composition
     * @param changed     Compose change flags of the arguments
     * @param defaultFlag bits of the arguments left at their default
     */
    public final void divider(float thickness, int changed, int defaultFlag, long color, Composer composer, n_2 modifier) {
        float localThickness = thickness;
        long localColor = color;
        n_2 localModifier;
        o_2 localComposer = (o_2) composer;
        // Opens the restart group under a fixed key. The v() call at the end closes it, and both
        // the drawing branch and the skipping branch reach that call.
        localComposer.c0(-1692778742);
        int localChanged;
        // Each argument owns a three-bit slot of changed: 14 for the modifier, 112 for thickness,
        // 896 for color and 7168 for the receiver. A defaulted modifier is marked 6. A zero slot
        // is filled by asking the composer, giving 4 when f returns true and 2 otherwise.
        if ((defaultFlag & 1) != 0) {
            localChanged = changed | 6;
            localModifier = modifier;
        } else if ((changed & 14) == 0) {
            localModifier = modifier;
            localChanged = (localComposer.f(localModifier) ? 4 : 2) | changed;
        } else {
            localModifier = modifier;
            localChanged = changed;
        }
        // Thickness and color follow the same rule. A defaulted one is always recorded as 16 or
        // 128, because its caller value is ignored.
        if ((changed & 112) == 0) {
            localChanged |= ((defaultFlag & 2) == 0 && localComposer.c(thickness)) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            localChanged |= ((defaultFlag & 4) == 0 && localComposer.e(color)) ? 256 : 128;
        }
        // The receiver slot gets 3072 when flagged as default, otherwise 2048 or 1024 from the
        // same f check.
        if ((defaultFlag & 8) != 0) {
            localChanged |= 3072;
        } else if ((changed & 7168) == 0) {
            localChanged |= localComposer.f(this) ? 2048 : 1024;
        }
        int localChanged2 = localChanged;
        // 1170 is 2+16+128+1024, the pattern where every slot reports no change and the masked
        // bits 0 and 12 are clear. Only then, and only if B() returns true, is the body skipped
        // through V().
        if (((localChanged2 & 5851) != 1170 || !localComposer.B()) == true) {
            localComposer.X();
            // Defaults are resolved when bit 0 of changed is clear or A() returns true. Otherwise
            // V() is called and the arguments are used as passed.
            if ((changed & 1) == 0 || localComposer.A()) {
                localModifier = (defaultFlag & 1) != 0 ? Modifier.Companion : localModifier;
                if ((defaultFlag & 2) != 0) {
                    // -113 clears the 112 slot, and -897 below clears the 896 slot, dropping flags
                    // that described an ignored caller value.
                    localChanged2 &= -113;
                    localThickness = DividerThickness;
                } else {
                    localThickness = thickness;
                }
                if ((defaultFlag & 4) != 0) {
                    localChanged2 &= -897;
                    localColor = s_2.b(((s_2) localComposer.l(w0_2.a)).a, 0.12f);
                } else {
                    localColor = color;
                }
            } else {
                localComposer.V();
                if ((defaultFlag & 2) != 0) {
                    localChanged2 &= -113;
                }
                if ((defaultFlag & 4) != 0) {
                    localChanged2 &= -897;
                }
                localThickness = thickness;
                localColor = color;
                localModifier = modifier;
            }
            localComposer.u();
            // The flags are reordered for the callee. The modifier bits stay put, color's slot
            // shifts down into 112 and thickness's slot shifts up into 896.
            androidx.compose.material.e_2.c(localThickness, 0.0f, (localChanged2 & 14) | (localChanged2 >> 3 & 112) | (localChanged2 << 3 & 896), 8, localColor, localComposer, localModifier);
        } else {
            localComposer.V();
        }
        r1_2 endRestartGroup = localComposer.v();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun gets the resolved modifier, thickness and color but the original changed and
        // defaultFlag, so flagged defaults are applied again. Nothing is registered when v()
        // returns null.
        endRestartGroup.d = new TabRowDefaults$Divider$1(this, localModifier, localThickness, localColor, changed, defaultFlag);
    }

    /**
     * <p>Default indicator of the tab row.
     *
     * @param modifier    default instantiation [Modifier.Companion]
     * @param thickness   default instantiation [IndicatorHeight]
     * @param color       default instantiation: color of [w0_2#a]
     * @param composer    composer of the current composition
     * @param changed     Compose change flags of the arguments
     * @param defaultFlag bits of the arguments left at their default
     */
    public final void indicator(float thickness, int changed, int defaultFlag, long color, Composer composer, n_2 modifier) {
        n_2 localModifier;
        o_2 localComposer = (o_2) composer;
        localComposer.c0(970025044);
        int localChanged;
        if ((defaultFlag & 1) != 0) {
            localChanged = changed | 6;
            localModifier = modifier;
        } else if ((changed & 14) == 0) {
            localModifier = modifier;
            localChanged = (localComposer.f(localModifier) ? 4 : 2) | changed;
        } else {
            localModifier = modifier;
            localChanged = changed;
        }
        if ((changed & 112) == 0) {
            localChanged |= ((defaultFlag & 2) == 0 && localComposer.c(thickness)) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            localChanged |= ((defaultFlag & 4) == 0 && localComposer.e(color)) ? 256 : 128;
        }
        if ((defaultFlag & 8) != 0) {
            localChanged |= 3072;
        } else if ((changed & 7168) == 0) {
            localChanged |= localComposer.f(this) ? 2048 : 1024;
        }
        int localChanged2 = localChanged;
        if (((localChanged2 & 5851) != 1170 || !localComposer.B()) == true) {
            localComposer.X();
            // Unlike divider, resolving a default here leaves the thickness and color flag bits
            // set. The other branch keeps the parameters exactly as passed.
            if ((changed & 1) == 0 || localComposer.A()) {
                localModifier = (defaultFlag & 1) != 0 ? Modifier.Companion : localModifier;
                if ((defaultFlag & 2) != 0) {
                    thickness = IndicatorHeight;
                }
                if ((defaultFlag & 4) != 0) {
                    color = ((s_2) localComposer.l(w0_2.a)).a;
                }
            } else {
                localComposer.V();
            }
            localComposer.u();
            // Fills the modifier to full width, then hands thickness to i1.h and color to g_2.f.
            // p_2.a receives 0 as its change flags.
            androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.g_2.f(i1.h(SizeKt.fillMaxWidth(localModifier, 1.0f), thickness), color), localComposer, 0);
        } else {
            localComposer.V();
        }
        r1_2 endRestartGroup = localComposer.v();
        if (endRestartGroup == null) {
            return;
        }
        // Same rerun registration as divider, using the possibly replaced thickness and color.
        endRestartGroup.d = new TabRowDefaults$Indicator$1(this, localModifier, thickness, color, changed, defaultFlag);
    }
}
