/*
 * Pairs a security with its social info.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.domain.model.security.Security
import com.tormetor.android.stocks.domain.model.social.SocialInfo
import identity.Identifiable

data class SecuritySearchResult(
  val security: Security,
  val socialInfo: SocialInfo
) : Identifiable {
  /**
   * Delegates to the security, so two results differing only in social info share an id.
   */
  override val id: String
    get() = security.id
}
