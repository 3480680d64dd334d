/*
 * Card model with id, two texts, animation and background, typed as one of two kinds; animRes and
 * animSpeed default to 0 and 0.1f, background to null.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.common.BoxedString

import identity.Identifiable

data class ForYouItem(
    override val id: String,
    val title: BoxedString,
    val categoryName: BoxedString,
    val animRes: Int? = 0,
    val animSpeed: Float? = 0.1f,
    val background: Int? = null,
    val type: Type
) : Identifiable {
    enum class Type {
        AVAILABLE_CASH,
        SUGGESTED_LIST
    }
}
