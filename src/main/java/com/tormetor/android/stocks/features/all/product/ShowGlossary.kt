/*
 * Profile event carrying a content screen and an optional, nullable slug string.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen

internal data class ShowGlossary(
    val screen: ContentScreen,
    val slug: String?,
) : ProductProfileEvent()
