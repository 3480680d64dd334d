package events

import app.analytics.events.AnalyticsEvent
import app.onboarding3.ComposeUtils.toBundle

/** The identity-number type that the transaction-reporting step asks for next. */
class TransactionReportingAnalyticsData(type: String) :
    AnalyticsEvent("document_type_selected", toBundle("type" to type))
