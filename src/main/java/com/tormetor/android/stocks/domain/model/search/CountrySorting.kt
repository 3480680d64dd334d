/*
 * Country sort orders, each id equal to its constant's name.
 */
package com.tormetor.android.stocks.domain.model.search

enum class CountrySorting(val id: String) {
  US_AND_LOCAL_FIRST("US_AND_LOCAL_FIRST"),
  ALPHABETICAL("ALPHABETICAL"),
}
