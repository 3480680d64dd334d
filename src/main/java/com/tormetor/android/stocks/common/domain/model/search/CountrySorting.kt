/*
 * Country ordering options; each id string equals the constant's own name.
 */
package com.tormetor.android.stocks.common.domain.model.search

enum class CountrySorting(val id: String) {
    US_AND_LOCAL_FIRST("US_AND_LOCAL_FIRST"),
    ALPHABETICAL("ALPHABETICAL"),
    ;
}
