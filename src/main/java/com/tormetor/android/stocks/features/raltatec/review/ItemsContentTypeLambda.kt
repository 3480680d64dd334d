/*
 * Adapts a per-item content-type function to the index-based form that lazy lists expect.
 */
package com.tormetor.android.stocks.features.raltatec.review

internal fun ItemsContentTypeLambda(
    contentType: (ReviewListItem) -> Any,
    items: List<ReviewListItem>,
): (index: Int) -> Any = { contentType(items[it]) }
