/*
 * Finds the StocksBaseActivity behind the Context that a CompositionLocal provides. The composable
 * overload passes the current composer to the plain function, which reads the context from it and
 * unwraps it.
 */
package com.tormetor.android.stocks.common.app

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer

/** The activity that [local] (the composition's context) belongs to, while composing with [composer]. */
@OptIn(InternalComposeApi::class)
fun findStocksActivity(local: CompositionLocal<Context>, composer: Composer): StocksBaseActivity {
    var context = composer.consume(local)

    // Follows baseContext through the ContextWrapper layers until it reaches the activity. The
    // first context that is not a wrapper ends the search, and the function then throws.
    while (context is ContextWrapper) {
        if (context is StocksBaseActivity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalArgumentException("Owner is not a StocksActivity".toString())
}

/** [findStocksActivity] in the current composition. */
@Composable
fun findStocksActivity(local: CompositionLocal<Context>): StocksBaseActivity = findStocksActivity(local, currentComposer)
