/*
 * Composes the about screen. It first picks the state to use, then passes a system-bars-padded
 * modifier, that state and two composable lambdas to k3_2.a. The first lambda is built from
 * onBackClick; the second from menuItems, onItemClick and appVersion. If restartComposer.v()
 * returns an object, the method stores in it a callback that holds every original argument.
 */
package com.tormetor.android.stocks.features.all.settings.about;

import androidx.compose.material.k3_2;
import androidx.compose.material.l3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.r1_2;
import androidx.compose.ui.Modifier;

import compose.ComposeHolder;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class AboutScreenKt {
    public static final void aboutScreen(Function0 onBackClick, Function1 onItemClick, List menuItems, String appVersion, l3 state, Composer composer, int changed, int defaults) {
        o_2 restartComposer = (o_2) composer;
        restartComposer.c0(1384491763);
        l3 resolvedState;
        int flags;
        // Bit 0x10 of the defaults mask: no state was passed, so a remembered one is created
        if ((defaults & 16) != 0) {
            resolvedState = k3_2.c(restartComposer);
            // The value -57345 is ~0xE000. Clearing bits 13 to 15 drops the caller's change bits
            // for state, the fifth parameter, because this state was made here.
            flags = changed & -57345;
        } else {
            resolvedState = state;
            flags = changed;
        }
        ComposeHolder holder = p_2.a_3;
        // The expression (flags >> 9) & 112 moves the state bits 13 to 15 down to bits 4 to 6. For
        // example, 0x6000 becomes 0x30.
        k3_2.a(WindowInsetsPadding_androidKt.systemBarsPadding(Modifier.Companion), resolvedState, ComposableLambdaKt.composableLambda(restartComposer, 1395262862, true, new AboutScreenKt$AboutScreen$1(onBackClick, flags)), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.composableLambda(restartComposer, -1612823947, true, new AboutScreenKt$AboutScreen$2(menuItems, onItemClick, flags, appVersion)), restartComposer, ((flags >> 9) & 112) | 384, 12582912, 131064);
        r1_2 scope = restartComposer.v();
        if (scope != null) {
            scope.d = new AboutScreenKt$AboutScreen$3(onBackClick, onItemClick, menuItems, appVersion, resolvedState, changed, defaults);
        }
    }
}
