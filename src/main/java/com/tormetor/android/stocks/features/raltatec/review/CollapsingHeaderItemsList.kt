/*
 * Turns a list of review items into lazy-list entries, one per element. The key, the content type
 * and the row content are each looked up by index through the Items*Lambda helpers.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Keys returned by key must be unique within items, because lazy lists reject duplicate keys.
 */
internal val CollapsingHeaderItemsList: LazyListScope.(
    items: List<ReviewListItem>,
    key: (ReviewListItem) -> Any,
    contentType: (ReviewListItem) -> Any,
    onFennoTiaClick: () -> Unit,
    onTobInfoClick: () -> Unit,
) -> Unit = { items, key, contentType, onFennoTiaClick, onTobInfoClick ->
    items(
        count = items.count(),
        key = ItemsKeyLambda(key, items),
        contentType = ItemsContentTypeLambda(contentType, items),
        itemContent = ItemsContentLambda(items, onFennoTiaClick, onTobInfoClick)
    )
}
