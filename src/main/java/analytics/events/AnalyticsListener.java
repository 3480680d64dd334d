/*
 * Declares the callbacks an analytics sink implements: configuration, consent, tracking and
 * preference setters, batch delivery, user identity, and an enabled query.
 */
package analytics.events;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.ScreenEvent;
import app.analytics.events.ValueEvent;

import com.tormetor.android.stocks.analytics.models.AnalyticsUser;

import java.util.ArrayList;

public interface AnalyticsListener {
    void setConfig(AnalyticsEvent analyticsEvent);

    /**
     * Returns a boxed Boolean, so callers must allow for null before unboxing.
     */
    Boolean isEnabled();

    void setConsent(ValueEvent valueEvent);

    void setTracking(boolean z);

    void setPreferences(ScreenEvent screenEvent);

    /**
     * The list is a raw ArrayList, so its element type is not checked here.
     */
    void setBatch(ArrayList arrayList);

    void setUserId(String str);

    void setUser(AnalyticsUser analyticsUser);
}
