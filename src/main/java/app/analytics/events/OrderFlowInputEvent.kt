/*
 * Screen event whose name is fixed per constructor; the order form reports the OrderDirection enum
 * name alongside the ISIN.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection

class OrderFlowInputEvent : ScreenEvent {
    constructor() : super("investment_plan_direct_debit_confirmation", null)
    constructor(direction: OrderDirection, isin: String) : super(
        "order_flow_order_input",
        ComposeUtils.toBundle(
            "direction" to direction.name,
            "isin" to isin
        )
    )

    /**
     * The nullable asset id is reported under key isin and passed to toBundle unchanged.
     */
    constructor(assetId: String?) : super(
        "position_details",
        ComposeUtils.toBundle("isin" to assetId)
    )
}
