/*
 * Navigation event that opens the product profile of this security.
 */
package app.portfolio.state

import com.tormetor.android.stocks.common.domain.model.security.SecurityItem

data class OpenProductProfile(val security: SecurityItem) : NavigationEvent()
