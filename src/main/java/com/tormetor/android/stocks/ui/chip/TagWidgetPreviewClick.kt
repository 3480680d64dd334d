/*
 * Click handler that TagWidgetPreview passes to TagWidget; invoking it does nothing.
 */
package com.tormetor.android.stocks.ui.chip

@Suppress("LocalVariableName", "FunctionName")
internal object TagWidgetPreviewClick : Function0<Unit> {
    override fun invoke() {}
}
