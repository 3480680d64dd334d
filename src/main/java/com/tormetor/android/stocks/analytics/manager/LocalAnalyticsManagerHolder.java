/*
 * Holds a static composition local for passing an analytics manager down a Compose tree, with its
 * default taken from the referenced INSTANCE.
 */
package com.tormetor.android.stocks.analytics.manager;

import androidx.compose.runtime.s2_2;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class LocalAnalyticsManagerHolder {
    public static final s2_2 LocalAnalyticsManager = CompositionLocalKt.staticCompositionLocalOf(LocalAnalyticsManagerKt$LocalAnalyticsManager$1.INSTANCE);
}
