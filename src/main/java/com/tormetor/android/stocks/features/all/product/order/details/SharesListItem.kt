/*
 * Holds a shares row; its identity comes from its text, not from a separate key.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import identity.Identifiable

data class SharesListItem(
  val isArrowButtonVisible: Boolean,
  val title: String,
  val shares: String) : Identifiable {
  override val id: String
    get() = title + shares

  override fun toString(): String =
    "Shares(isArrowButtonVisible=$isArrowButtonVisible, title=$title, shares=$shares)"
}
