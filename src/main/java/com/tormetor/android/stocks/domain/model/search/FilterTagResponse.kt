/*
 * Models a tag-filter result: a parent tag, its matching securities and its child tags.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.common.domain.model.search.Tag

import com.tormetor.android.stocks.domain.model.security.Security

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson reads securities from either a "securities" or a "stocks" JSON key.
 */
data class FilterTagResponse(
    val parentTag: Tag,
    @b_2(value = "securities", alternate = ["stocks"]) val securities: List<Security>,
    val tags: List<BasicTag>
)
