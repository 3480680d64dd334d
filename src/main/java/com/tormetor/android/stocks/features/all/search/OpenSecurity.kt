/*
 * Search state that holds the security item the user chose to open.
 */
package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.SecurityItem

data class OpenSecurity(val security: SecurityItem) : SearchState()
