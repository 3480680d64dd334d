/*
 * Uses the simple name of the runtime class as the content type, so all items of one subtype share
 * it.
 */
package com.tormetor.android.stocks.features.raltatec.review

internal val ContentTypeExtractor: (ReviewListItem) -> Any = { it.javaClass.simpleName }
