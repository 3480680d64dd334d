/*
 * Screen event with three constructors, each reporting a fixed name; the order form sends the
 * direction's enum name and the ISIN.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection

class OrderFlowConfirmationEvent : ScreenEvent {
    constructor() : super("investment_plan_confirmation", null)
    constructor(direction: OrderDirection, isin: String) : super(
        "order_flow_order_confirmation",
        ComposeUtils.toBundle(
            "direction" to direction.name,
            "isin" to isin
        )
    )

    /**
     * The nullable asset id goes under key id, not the isin key that OrderFlowInputEvent and
     * OrderFlowReviewEvent use for the same argument.
     */
    constructor(assetId: String?) : super(
        "portfolio_whats_new_detail_screen",
        ComposeUtils.toBundle("id" to assetId)
    )
}
