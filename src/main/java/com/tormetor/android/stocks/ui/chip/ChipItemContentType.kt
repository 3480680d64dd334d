/*
 * Turns an item-based content-type function into the index-based form that lazy items take, by
 * looking up items[index] first.
 */
package com.tormetor.android.stocks.ui.chip

@Suppress("LocalVariableName", "FunctionName")
internal class ChipItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<String>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
