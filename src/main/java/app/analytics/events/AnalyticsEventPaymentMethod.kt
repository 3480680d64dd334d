package app.analytics.events

import app.onboarding3.ComposeUtils

/** The payment method of a savings plan confirmed on its review screen. */
class AnalyticsEventPaymentMethod(paymentMethod: String) : AnalyticsEvent(
    "auto_invest_confirmation_payment_method",
    ComposeUtils.toBundle("payment_method" to paymentMethod)
)
