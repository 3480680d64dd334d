/*
 * Draws the proof-of-ID security screen from Compose functions that each take a Composer and
 * integer change flags. ProofOfIdSecurityScreen resolves its action, then hands
 * NavigationIconTopAppBar a system-bar-padded modifier, a content lambda carrying that action, and
 * lambda1. The three text functions each draw one string resource in a fixed style. Each function
 * calls c0 with its own key, computes its dirty flags, then either renders or calls V. Last, when
 * v returns a non-null scope, it attaches a callback to that scope.
 */
package com.tormetor.android.stocks.onboarding.proofofid.security;

import androidx.compose.material.k3_2;
import androidx.compose.material.l3;
import androidx.compose.material.y4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.r1_2;
import androidx.compose.ui.Modifier;

import resources.ComposeChangeFlags;

import composition.ComposeHolder;

import com.tormetor.android.stocks.ui.theme.MaterialKt;
import com.tormetor.android.stocks.ui.theme.TextStylesKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import kotlin.jvm.functions.Function0;

public abstract class ProofOfIdSecurityScreenKt {
    /**
     * Bit 0 of defaults marks component1 as omitted, and bits 1 to 3 of changed (mask 14) hold
     * what the caller already knows about it.
     */
    public static final void ProofOfIdSecurityScreen(Function0 component1, Composer composer, int changed, int defaults) {
        int dirty;
        Function0 componentContext = component1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1578443611);
        // Worked cases: defaults=1 gives changed | 6. With defaults=0 and changed=0, the result is
        // 2 when h returns false for the action and 4 when it returns true. Otherwise changed is
        // kept as passed.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (!composerImpl.h(componentContext) ? 2 : 4);
        } else {
            dirty = changed;
        }
        // Mask 11 keeps bits 0, 1 and 3, and the body is skipped only when that equals 2 and B
        // returns true. For example, dirty=6 gives 2 and may skip, while dirty=4 gives 0 and
        // always renders.
        if ((dirty & 11) != 2 || !composerImpl.B()) {
            // No action passed: fall back to the default one
            if ((defaults & 1) != 0) {
                componentContext = ProofOfIdSecurityScreenKt$ProofOfIdSecurityScreen$1.INSTANCE;
            }
            ComposeHolder composeHolder = p_2.a_3;
            l3 scaffoldState = k3_2.c(composerImpl);
            // The content lambda captures the resolved action and dirty, so it receives the
            // default action when none was passed.
            MaterialKt.NavigationIconTopAppBar(WindowInsetsPadding_androidKt.systemBarsPadding(Modifier.Companion), scaffoldState, 0L, 0.0F, null, ComposableLambdaKt.composableLambda(composerImpl, 1545649009, true, new ProofOfIdSecurityScreenKt$ProofOfIdSecurityScreen$2(componentContext, dirty)), null, ProofOfIdSecurityLambdas.lambda1, composerImpl, 12779520, 92);
        } else {
            composerImpl.V();
        }
        // The stored callback keeps the resolved action but the original changed and defaults, not
        // dirty.
        r1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ProofOfIdSecurityScreenKt$ProofOfIdSecurityScreen$3(componentContext, changed, defaults);
        }
    }

    /**
     * HeaderLarger, HeaderSmall and Content have the same shape. They differ only in the call that
     * builds the last style argument: TextStylesKt.boldTextStyle with 24 or 16, or TextStylesKt.regularTextStyle with 16.
     */
    public static final void HeaderLarger(int textRes, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1184630758);
        // The int id is checked through d, giving 4 when d reports a change and 2 when not; bits
        // the caller already set are kept.
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.d(textRes) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !composerImpl.B()) {
            ComposeHolder composeHolder = p_2.a_3;
            // The text is looked up from textRes each time the body runs; this function keeps no
            // copy of it.
            y4.b(ComposeChangeFlags.stringResource(textRes, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStylesKt.boldTextStyle(24, 0, 0L, 6), composerImpl, 0, 0, 65534);
        } else {
            composerImpl.V();
        }
        r1_2 scope = composerImpl.v();
        if (scope != null) {
            // The callback is built from textRes and the original changed, not dirty.
            scope.d = new ProofOfIdSecurityScreenKt$HeaderLarger$1(textRes, changed);
        }
    }

    public static final void HeaderSmall(int textRes, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1017869388);
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.d(textRes) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !composerImpl.B()) {
            ComposeHolder composeHolder = p_2.a_3;
            y4.b(ComposeChangeFlags.stringResource(textRes, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStylesKt.boldTextStyle(16, 0, 0L, 6), composerImpl, 0, 0, 65534);
        } else {
            composerImpl.V();
        }
        r1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ProofOfIdSecurityScreenKt$HeaderSmall$1(textRes, changed);
        }
    }

    public static final void Content(int textRes, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Content keeps the headers' structure but uses its own c0 key and its own callback class.
        composerImpl.c0(-589548371);
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.d(textRes) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !composerImpl.B()) {
            ComposeHolder composeHolder = p_2.a_3;
            y4.b(ComposeChangeFlags.stringResource(textRes, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStylesKt.regularTextStyle(16, 0, 0L, 6), composerImpl, 0, 0, 65534);
        } else {
            composerImpl.V();
        }
        r1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ProofOfIdSecurityScreenKt$Content$1(textRes, changed);
        }
    }
}
