/*
 * Adapts a per-item key function to the index-based form that lazy lists expect.
 */
package com.tormetor.android.stocks.features.raltatec.review

internal fun ItemsKeyLambda(
    key: (ReviewListItem) -> Any,
    items: List<ReviewListItem>,
): (index: Int) -> Any = { key(items[it]) }
