/*
 * Declares the savings plans tab at index 2, pairing its label and its selected and unselected
 * icons with the plans screen as root.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.tabbar.plans.PlansTabScreen

/**
 * Index 2 puts it between the portfolio tab (0) and the news tab (4).
 */
class PlansTab : TabBar(2) {
    override val labelRes: Int = R.string.vertical_savings_plans_icon_title
    override val selectedRes: Int = R.drawable.ic_tab_savings_plan_selected
    override val unselectedRes: Int = R.drawable.ic_tab_savings_plan

    @Composable
    override fun Content() {
        TabSlideNavigator(this, PlansTabScreen())
    }
}
