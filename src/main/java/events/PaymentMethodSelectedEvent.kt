package events

import app.analytics.events.AnalyticsEvent
import app.onboarding3.ComposeUtils

/** A payment method chosen for a savings plan, and whether it debits a linked bank account. */
class PaymentMethodSelectedEvent(method: String, linked: Boolean) : AnalyticsEvent(
    "savings_plan_payment_method_selected",
    ComposeUtils.toBundle("method" to method, "linked" to linked.toString())
)
