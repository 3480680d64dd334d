/*
 * Keys each review item by its uuid, so a row keeps its identity when its position changes.
 */
package com.tormetor.android.stocks.features.raltatec.review

internal val KeyExtractor: (ReviewListItem) -> Any = { it.uuid }
