package com.tormetor.android.stocks.domain.model.search

import identity.Identifiable

/**
 * Implementers pick which field acts as id: ToggleFilter uses type, ValueFilter uses value.
 */
interface SimpleTagContract : Identifiable {
  override val id: String
  val name: String
}
