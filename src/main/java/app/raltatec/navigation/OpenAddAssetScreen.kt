/*
 * Navigation event holding a SavingsPlanState.Loaded; data-class equality compares that state.
 */
package app.raltatec.navigation

import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanState

internal data class OpenAddAssetScreen(val state: SavingsPlanState.Loaded) : PlanNavigationEvent()
