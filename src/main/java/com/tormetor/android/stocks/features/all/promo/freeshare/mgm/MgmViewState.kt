/*
 * Holds one screen state: header, description, action and terms texts as BoxedString values, plus
 * the list of item entries.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm

import com.tormetor.android.stocks.common.domain.BoxedString

data class MgmViewState(
    val headerTitle: BoxedString,
    val headerSubtitle: BoxedString,
    val description: BoxedString,
    val items: List<MgmItemViewState>,
    val actionTitle: BoxedString,
    val termsTitle: BoxedString
)
