/*
 * Turns a list index into an item key by applying key to items[index].
 */
package com.tormetor.android.stocks.ui.chip

@Suppress("FunctionName")
private class ChipItemKey(
    private val key: (Any) -> Any,
    private val items: List<String>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
