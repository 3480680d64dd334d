/*
 * Carries the curated ETF list as a list of Security values.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.domain.model.security.Security

class CuratedEtfsResponse(val etfCuratedList: List<Security>)
