/*
 * Guide state whose only data is a content carousel block.
 */
package com.tormetor.android.stocks.features.all.guide

import com.tormetor.android.stocks.contentful.data.ContentfulCarouselBlock

data class OpenMostTradedStocks(val contentful: ContentfulCarouselBlock) : GuideState()
