/*
 * Reads the glossary first-time flag from a captured loaded state.
 */
package com.tormetor.android.stocks.features.all.product

internal class GlossaryFirstTimeLambda(private val state: LoadedState) : () -> Boolean {
    override fun invoke() = state.glossaryFirstTime
}
