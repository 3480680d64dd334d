/*
 * Implements AnalyticsApi by passing each tracked event name and its properties to an injected
 * Analytics instance, and by forwarding flush to it.
 */
package com.ixsafen.android.sdk.capture.analytics

import com.ixsafen.javax.inject.Inject
import com.ixsafen.segment.analytics.Analytics
import com.ixsafen.segment.analytics.Properties
import com.ixsafen.segment.analytics.o_2

internal class SegmentAnalytics @Inject constructor(private val analytics: Analytics) : AnalyticsApi {

    override fun track(eventName: String, properties: Properties) {
        analytics.c(eventName, properties)
    }

    override fun flush() {
        analytics.f(o_2.a)
    }
}
