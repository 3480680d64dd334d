/*
 * Abstract base that passes null for both the name and the params of AnalyticsEvent.
 */
package app.analytics.events;

public abstract class AbstractAnalyticsEvent extends AnalyticsEvent {
    protected AbstractAnalyticsEvent() {
        super(null, null);
    }
}
