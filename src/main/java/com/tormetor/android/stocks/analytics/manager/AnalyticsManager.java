/*
 * Defines the analytics component's contract: a suspending initialize, an on/off switch for
 * tracking with its query, three setters that take event objects, and deep-link tracking.
 */
package com.tormetor.android.stocks.analytics.manager;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.ScreenEvent;
import app.analytics.events.ValueEvent;

import com.tormetor.android.stocks.navigation.deeplinks.DeepLink;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AnalyticsManager {
    /**
     * A Kotlin suspend function as seen from Java: the continuation receives the completion, and
     * the returned Object may be the coroutine suspension marker.
     */
    Object initialize(Continuation<? super Unit> continuation);

    boolean isTrackingEnabled();

    void setEventListener(ScreenEvent screenEvent);

    void setScreenListener(AnalyticsEvent analyticsEvent);

    void setTrackingEnabled(boolean z);

    void setUserPropertyListener(ValueEvent valueEvent);

    void trackDeepLink(DeepLink deepLink);
}
