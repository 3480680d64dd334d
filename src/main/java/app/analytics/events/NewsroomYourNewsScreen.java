/*
 * Screen event "newsroom_your_news", always sent with null parameters.
 */
package app.analytics.events;

public final class NewsroomYourNewsScreen extends ScreenEvent {
    public NewsroomYourNewsScreen() {
        super("newsroom_your_news", null);
    }
}
