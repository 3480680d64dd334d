/*
 * Maps a suggested category to a ForYouItem under a fixed JVM class name.
 */
@file:JvmName("SuggestedCategoryKt")

package com.tormetor.android.stocks.domain.model.discovery.collections.category

import com.tormetor.android.stocks.common.BoxedString
import com.tormetor.android.stocks.domain.model.search.ForYouItem

/**
 * Title goes first and categoryName second; the description is dropped.
 */
fun SuggestedCategory.toForYouItem(type: ForYouItem.Type) = ForYouItem(
    id,
    BoxedString.Plain(title),
    BoxedString.Plain(categoryName),
    type = type,
)
