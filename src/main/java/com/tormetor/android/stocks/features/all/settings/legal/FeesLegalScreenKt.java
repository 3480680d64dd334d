/*
 * Builds a screen from a no-argument callback, a one-argument callback, a list of items and an
 * optional state. It resolves the state, wraps function0 in one composable lambda and items with
 * function1 in another, and hands both to k3_2.a with a modifier padded for the system bars. Both
 * lambdas receive the dirty change bits, which are adjusted when the state is defaulted. Finally
 * it stores, on the scope returned by composer2.v(), a lambda that holds the original arguments.
 */
package com.tormetor.android.stocks.features.all.settings.legal;

import androidx.compose.material.k3_2;
import androidx.compose.material.l3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.r1_2;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class FeesLegalScreenKt {
    public static final void FeesLegalScreen(
            final Function0 function0,
            final Function1 function1,
            final List items,
            l3 state,
            Composer composer,
            int changed,
            int defaults
    ) {
        final l3 resolvedState;
        int dirty = changed;
        final ComposerImpl composer2 = (ComposerImpl)composer;
        composer2.c0(-1096869960);
        // When the state argument is defaulted, its changed bits are cleared
        if ((defaults & 8) != 0) {
            resolvedState = k3_2.c(composer2);
            // -7169 is ~0x1C00, so bits 10 to 12 of dirty are zeroed and all other bits are kept.
            dirty &= -7169;
        } else {
            resolvedState = state;
        }
        final Function3 holder = p_2.a_3;
        // The first int argument moves the state bits of dirty down six places into mask 112 and
        // ORs in 384; for example, dirty 0x400 gives 0x10, and then 0x190.
        k3_2.a(
                WindowInsetsPadding_androidKt.systemBarsPadding(Modifier.Companion),
                resolvedState,
                ComposableLambdaKt.composableLambda(composer2, -762965891, true,
                        new FeesLegalScreenKt$FeesLegalScreen$1(function0, dirty)),
                null, null, null, 0, false, null, false, null,
                0.0f, 0L, 0L, 0L,
                0L, 0L,
                ComposableLambdaKt.composableLambda(composer2, 475623542, true,
                        new FeesLegalScreenKt$FeesLegalScreen$2(items, function1, dirty)),
                composer2,
                (dirty >> 6 & 112) | 384,
                12582912,
                131064
        );
        r1_2 scope = composer2.v();
        if (scope != null) {
            // Passes the original changed and defaults rather than dirty, together with the
            // already resolved state.
            scope.d = new FeesLegalScreenKt$FeesLegalScreen$3(function0,
                    function1, items, resolvedState, changed, defaults);
        }
    }
}
