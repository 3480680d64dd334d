/*
 * Click callback that pushes a fresh plan category list screen onto the given navigator's stack on
 * every invocation.
 */
package com.tormetor.android.stocks.features.raltatec.start

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.raltatec.explore.category.list.PlansCategoryListScreen

class OnExploreMorePlansClick(private val navigator: Navigator) : () -> Unit {

    override fun invoke() {
        navigator.push(
            PlansCategoryListScreen()
        )
    }
}
