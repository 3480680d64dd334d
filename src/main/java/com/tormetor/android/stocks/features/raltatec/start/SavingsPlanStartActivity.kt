/*
 * Builds the first navigation stack for the savings plan start flow from two intent extras and
 * shows it inside the app theme, with the navigator handed to NavigatorTransition for drawing.
 */
package com.tormetor.android.stocks.features.raltatec.start

import android.os.Bundle
import androidx.activity.compose.setContent
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.features.raltatec.explore.category.details.PlansCategoryDetailsScreen
import com.tormetor.android.stocks.features.raltatec.explore.category.list.PlansCategoryListScreen
import com.tormetor.android.stocks.navigation.voyager.NavigatorTransition
import com.tormetor.android.stocks.ui.theme.BuxTheme

/**
 * Hosts [SavingsPlanStartScreen] configured by intent parameters
 * as a first [Screen] in a [Navigator] stack.
 */
internal class SavingsPlanStartActivity : BaseActivity(8) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle or a missing key falls back to false and null, so a bare intent
        // opens only the start screen.
        val showCategories = intent.extras?.getBoolean(EXTRA_SHOW_CATEGORIES) ?: false
        val categoryId = intent.extras?.getString(EXTRA_CATEGORY_ID)

        setContent {
            BuxTheme {
                // Screens are stacked bottom to top, so the last one added shows first; with both
                // extras set the stack is start, category list, details, and going back walks down
                // that order.
                val initialStack = buildList<Screen> {
                    add(SavingsPlanStartScreen())
                    if (showCategories) {
                        add(PlansCategoryListScreen())
                    }
                    categoryId?.let {
                        val screen = PlansCategoryDetailsScreen(categoryId = it)
                        add(screen)
                    }
                }
                Navigator(screens = initialStack) { navigator ->
                    NavigatorTransition(navigator)
                }
            }
        }
    }

    companion object {

        /**
         * Keys that callers put into the launching intent's extras.
         */
        const val EXTRA_SHOW_CATEGORIES = "show_categories"
        const val EXTRA_CATEGORY_ID = "category_id"
    }
}
