/*
 * Analytics event named aggregated_news_scroll_to_bottom with no parameters, also exposed as a
 * shared INSTANCE.
 */
package app.analytics.events;

public final class AggregatedNewsScrollToBottom extends AnalyticsEvent {
    public static final AggregatedNewsScrollToBottom INSTANCE = new AggregatedNewsScrollToBottom();
    
    public AggregatedNewsScrollToBottom() {
        super("aggregated_news_scroll_to_bottom", null);
    }
}
