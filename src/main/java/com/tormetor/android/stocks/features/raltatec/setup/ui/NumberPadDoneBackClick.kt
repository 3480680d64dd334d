/*
 * Adapts a no-argument back callback to the Int-taking callback shape: the Int is ignored and
 * onBackClick runs.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

@Suppress("FunctionName")
internal class NumberPadDoneBackClick(
    private val onBackClick: () -> Unit,
) : (Int) -> Unit {

    override fun invoke(p1: Int): Unit {
        onBackClick()
    }
}
