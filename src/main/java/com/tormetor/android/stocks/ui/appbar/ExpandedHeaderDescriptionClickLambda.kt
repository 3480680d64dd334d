/*
 * Forwards a clicked Int to the optional onDescriptionClick; when that callback is null, the click
 * is dropped.
 */
package com.tormetor.android.stocks.ui.appbar

internal class ExpandedHeaderDescriptionClickLambda(
    private val onDescriptionClick: Function1<Int, Unit>?
) : Function1<Int, Unit> {
    override operator fun invoke(i: Int) {
        onDescriptionClick?.invoke(i)
    }
}
