/*
 * Click handler for the "AUSTRIA" chip in ChipColumnPreviewAlt; it does nothing.
 */
package com.tormetor.android.stocks.ui.chip

@Suppress("LocalVariableName", "FunctionName")
internal object ChipPreviewClickD : Function0<Unit> {
    override fun invoke() {}
}
