@file:JvmName("MoversResponseKt")

package com.tormetor.android.stocks.domain.model.search

fun SimpleTagContract.toCheckableBasicTag(type: String? = null, checked: Boolean) =
    CheckableBasicTag(
        BasicTag(id, name), checked, type
    )

/**
 * id goes to type, the toggle's id, as toCheckableBasicTag reads it back.
 */
fun CheckableBasicTag.toToggleFilter(): ToggleFilter = ToggleFilter(
    isEnabled = checked,
    name = name,
    type = id,
)

/**
 * A null type becomes an empty type, never null.
 */
fun CheckableBasicTag.toValueFilter(): ValueFilter = ValueFilter(
    value = id,
    name = name,
    type = type ?: "",
)
