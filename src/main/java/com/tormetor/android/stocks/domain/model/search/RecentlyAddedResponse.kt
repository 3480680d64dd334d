/*
 * Groups recently added securities with their basic tags under one parent tag.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.common.domain.model.search.Tag

import com.tormetor.android.stocks.domain.model.security.Security

data class RecentlyAddedResponse(
  val stocks: List<Security>,
  val tags: List<BasicTag>,
  val parentTag: Tag
)
