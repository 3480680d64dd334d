/*
 * Turns a list index into a content type by applying contentType to the filter at that index.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter

internal class ItemsContentType(
    private val contentType: (ToggleFilter) -> Any?,
    private val items: List<ToggleFilter>
) : (Int) -> Any? {

    override fun invoke(hoisted: Int): Any? = contentType(items[hoisted])
}
