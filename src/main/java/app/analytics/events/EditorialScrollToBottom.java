/*
 * Analytics event "editorial_scroll_to_bottom" with null params and no per-instance state.
 */
package app.analytics.events;

public final class EditorialScrollToBottom extends AnalyticsEvent {
    /**
     * Shared instance with the same name and params as any new one.
     */
    public static final EditorialScrollToBottom instance = new EditorialScrollToBottom();

    public EditorialScrollToBottom() {
        super("editorial_scroll_to_bottom", null);
    }
}
