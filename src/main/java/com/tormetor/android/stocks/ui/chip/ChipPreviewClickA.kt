/*
 * Click handler for the selected icon chip in ChipColumnPreview; it does nothing.
 */
package com.tormetor.android.stocks.ui.chip

@Suppress("LocalVariableName", "FunctionName", "ComposableLambdaParameterNaming")
internal object ChipPreviewClickA : Function0<Unit> {
    override fun invoke() {}
}
