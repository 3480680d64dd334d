/*
 * SelectableTag callback whose invoke ignores the tag and returns Unit.
 */
package com.tormetor.android.stocks.features.raltatec.search

import search2.SelectableTag

internal object NoOpTagClickCallback : (SelectableTag) -> Unit {
    override fun invoke(tag: SelectableTag) = Unit
}
