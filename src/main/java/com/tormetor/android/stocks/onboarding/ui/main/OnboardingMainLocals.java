/*
 * A composition local whose default comes from the factory object when no value is provided;
 * structural equality skips updates that equal the current value.
 */
package com.tormetor.android.stocks.onboarding.ui.main;

import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class OnboardingMainLocals {
    public static final m0_2 insetAnimationProgress = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), OnboardingMainActivityKt$LocalInsetAnimationProgress$1.INSTANCE);
}
