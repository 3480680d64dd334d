/*
 * Screen event whose name is fixed per constructor; the order form reports the direction's enum
 * constant name and the ISIN string.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection

class OrderFlowReviewEvent : ScreenEvent {
    constructor() : super("investment_plan_direct_debit_landing", null)
    constructor(direction: OrderDirection, isin: String) : super(
        "order_flow_order_review",
        ComposeUtils.toBundle(
            "direction" to direction.name,
            "isin" to isin
        )
    )

    /**
     * The nullable asset id is sent under key isin and passed to toBundle as is.
     */
    constructor(assetId: String?) : super(
        "position_details_history",
        ComposeUtils.toBundle("isin" to assetId)
    )
}
