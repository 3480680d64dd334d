/*
 * Click handler for the chips in ChipItemContent; invoking it does nothing.
 */
package com.tormetor.android.stocks.ui.chip

@Suppress("LocalVariableName")
internal object ChipItemOnClick : Function0<Unit> {
    override fun invoke() {}
}
