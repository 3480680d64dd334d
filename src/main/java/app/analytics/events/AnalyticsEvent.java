package app.analytics.events;

import android.os.Bundle;

/**
 * Base for tracked events: an event name and optional parameters.
 */
public abstract class AnalyticsEvent {
    public final String eventName;
    public final Bundle params;
    
    /**
     * params may be null; subclasses without parameters pass null.
     */
    public AnalyticsEvent(String eventName, Bundle params) {
        this.eventName = eventName;
        this.params = params;
    }

    /** An event that carries no parameters. */
    public AnalyticsEvent(String eventName) {
        this(eventName, null);
    }
}
