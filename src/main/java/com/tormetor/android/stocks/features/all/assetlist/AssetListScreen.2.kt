package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.domain.model.search.Tag

/**
 * Builds an asset list screen with source TAG, carrying the given tag.
 */
fun createScreenForTag(tag: Tag) = AssetListScreen(source = AssetListSource.TAG, tag = tag)
