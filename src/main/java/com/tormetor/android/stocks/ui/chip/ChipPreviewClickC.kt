/*
 * Click handler for the "Crypto" chip in ChipColumnPreviewAlt; it does nothing.
 */
package com.tormetor.android.stocks.ui.chip

@Suppress("LocalVariableName", "FunctionName", "ComposableLambdaParameterNaming")
internal object ChipPreviewClickC : Function0<Unit> {
    override fun invoke() {}
}
