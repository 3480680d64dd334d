/*
 * Reads the loading flag from the state each time it is invoked.
 */
package com.tormetor.android.stocks.features.all.logbook

internal class LogbookScreenLoadingLambda(
    private val state: LogbookState,
) : () -> Boolean {
    override fun invoke(): Boolean = state.loading
}
