/*
 * Returns null as the content type for every item it is given.
 */
package com.tormetor.android.stocks.ui.chip

@Suppress("LocalVariableName", "FunctionName")
internal object ChipItemDefaultContentType : Function1<Any, Any?> {
    override fun invoke(item: Any): Any? = null
}
