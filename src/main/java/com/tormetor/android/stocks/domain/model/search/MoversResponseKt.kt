@file:JvmName("MoversResponseKt")

package com.tormetor.android.stocks.domain.model.search

fun SimpleTagContract.toCheckableBasicTag(type: String? = null, checked: Boolean) =
    CheckableBasicTag(
        BasicTag(id, name), checked, type
    )

/**
 * name goes to type and id to value, the reverse of toValueFilter.
 */
fun CheckableBasicTag.toToggleFilter(): ToggleFilter = ToggleFilter(
    enabled = checked,
    type = name,
    value = id,
)

/**
 * A null type becomes an empty operator, never null.
 */
fun CheckableBasicTag.toValueFilter(): ValueFilter = ValueFilter(
    type = id,
    value = name,
    operator = type ?: "",
)
