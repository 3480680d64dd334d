/*
 * Pairs an Int icon with a boxed title for one entry of MgmViewState.items.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm

import com.tormetor.android.stocks.common.domain.BoxedString

data class MgmItemViewState(
    val icon: Int,
    val title: BoxedString
)
