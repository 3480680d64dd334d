/*
 * Shows the guest savings plan screen with a default GuestPlanState.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.runtime.Composable

@Composable
public fun ComposableSingletonsSavingsPlanTabScreenKtLambda3(): Unit = GuestSavingsPlan(
    state = GuestPlanState(),
)
