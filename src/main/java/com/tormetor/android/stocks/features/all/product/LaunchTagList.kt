/*
 * Product profile event that carries the one search tag involved.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.search.Tag

internal data class LaunchTagList(val tag: Tag) : ProductProfileEvent()
