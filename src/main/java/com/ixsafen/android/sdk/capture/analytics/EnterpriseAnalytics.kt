/*
 * Implements analytics with track and flush that do nothing, so no event is sent or flushed.
 */
package com.ixsafen.android.sdk.capture.analytics

import com.ixsafen.javax.inject.Inject
import com.ixsafen.segment.analytics.Properties

internal class EnterpriseAnalytics @Inject constructor() : AnalyticsApi {

    override fun track(eventName: String, properties: Properties): Unit = Unit

    override fun flush(): Unit = Unit
}
