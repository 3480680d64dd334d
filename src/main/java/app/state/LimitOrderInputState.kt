/*
 * Holds the immutable UI state for a limit order input screen, carrying bid and ask quotes,
 * separate amount and quantity fields with their own errors, and which of those views is selected.
 */
package app.state

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.features.all.order.input.model.SelectedView

internal data class LimitOrderInputState(
    override val available: String,
    override val availableLabel: BoxedString,
    override val enableNext: Boolean,
    override val showTopUp: Boolean,
    override val separator: String,
    val title: String,
    val currencyAtStart: Boolean,
    val selectedView: SelectedView,
    val bid: String,
    val ask: String,
    val amountInput: String,
    val quantityInput: String,
    val value: String,
    val errorAmount: BoxedString.WithArguments?,
    val errorQuantity: BoxedString?
) : OrderInputState {

    /**
     * Because this is declared in the class body, not the constructor, it is always LIMIT_ORDER_1D
     * and is left out of equals, hashCode and copy.
     */
    override val displayType: OrderDisplayType = OrderDisplayType.LIMIT_ORDER_1D
}
