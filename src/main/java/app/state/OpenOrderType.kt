/*
 * A UI action pairing the chosen OrderDisplayType with a list of ClientOrderType values, and as a
 * data class it compares by both.
 */
package app.state

import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType

data class OpenOrderType(
    val chosenType: OrderDisplayType,
    val clientOrderTypes: List<ClientOrderType>,
) : UiAction()
