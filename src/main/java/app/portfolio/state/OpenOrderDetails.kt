/*
 * Navigation event that opens the details of one security order.
 */
package app.portfolio.state

import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder

data class OpenOrderDetails(val securityOrder: SecurityOrder) : NavigationEvent()
