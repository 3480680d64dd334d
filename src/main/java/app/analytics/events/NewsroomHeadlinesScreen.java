/*
 * Screen event "newsroom_headlines", always sent without parameters.
 */
package app.analytics.events;

public final class NewsroomHeadlinesScreen extends ScreenEvent {
    public NewsroomHeadlinesScreen() {
        super("newsroom_headlines", null);
    }
}
