/*
 * Click handler for the "AUSTRIA" chip in ChipColumnPreview; it does nothing.
 */
package com.tormetor.android.stocks.ui.chip

@Suppress("LocalVariableName", "FunctionName")
internal object ChipPreviewClickB : Function0<Unit> {
    override fun invoke() {}
}
