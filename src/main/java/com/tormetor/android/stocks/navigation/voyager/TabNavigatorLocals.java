/*
 * One static composition local; its singleton factory supplies the value wherever no provider sets
 * one.
 */
package com.tormetor.android.stocks.navigation.voyager;

import androidx.compose.runtime.s2_2;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class TabNavigatorLocals {
    public static final s2_2 LocalOptionalTabNavigator = CompositionLocalKt.staticCompositionLocalOf(LocalOptionalTabNavigatorKt$LocalOptionalTabNavigator$1.INSTANCE);
}
