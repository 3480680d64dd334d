/*
 * Runs the closure steps in a nested Voyager navigator that starts at ClosureLandingScreen and
 * slides between screens. On the feedback and completed screens, its back handler exits the flow
 * through the outer navigator, or finishes the activity when that navigator cannot pop.
 */
package com.tormetor.android.stocks.features.all.settings.closure

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.transitions.SlideTransition
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.settings.closure.completed.ClosureCompletedScreen
import com.tormetor.android.stocks.features.all.settings.closure.feedback.ClosureFeedbackScreen
import com.tormetor.android.stocks.features.all.settings.closure.landing.ClosureLandingScreen
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

internal class AccountClosureScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // Read before the nested Navigator is created, so this is the enclosing navigator, not the
        // one holding the closure steps.
        val navigator = LocalNavigator.currentOrThrow
        // The cast throws unless the hosting context is a StocksBaseActivity.
        val activity = LocalContext.current as StocksBaseActivity
        Navigator(
            ClosureLandingScreen(),
            onBackPressed = {
                when (it) {
                    is ClosureFeedbackScreen, is ClosureCompletedScreen -> {
                        // Leave the closure flow instead of going back inside it
                        if (navigator.canPop) {
                            navigator.pop()
                        } else {
                            activity.finish()
                        }
                        // Returning false stops the nested navigator from popping on its own;
                        // every other screen returns true and goes back one step as usual.
                        false
                    }
                    else -> true
                }
            }
        ) {
            SlideTransition(it)
        }
    }
}
