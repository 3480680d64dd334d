/*
 * Holds the immutable UI state for a market order input screen: one input field, an optional forex
 * value and percentage chips for quick selection.
 */
package app.state

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType

/**
 * Unlike the limit state, displayType is a constructor value, so one state class can serve several
 * order display types.
 */
data class MarketOrderInputState(
    override val available: String,
    override val availableLabel: BoxedString,
    override val enableNext: Boolean,
    override val showTopUp: Boolean,
    override val separator: String,
    override val displayType: OrderDisplayType,
    val title: String,
    val currencyAtStart: Boolean,
    val forexValue: String?,
    val securityValue: String,
    val input: String,
    val valueLabel: BoxedString,
    val value: String,
    val showToggle: Boolean,
    val chips: List<PercentageChip>,
    val error: BoxedString?
) : OrderInputState
