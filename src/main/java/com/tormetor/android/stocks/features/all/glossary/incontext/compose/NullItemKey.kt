/*
 * Maps any item to null; GlossaryLazyListContent uses it for row content types.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

internal object NullItemKey : (Any) -> Any? {
    override fun invoke(it: Any): Any? = null
}
