/*
 * Screen event named "newsroom", built with a null parameter bundle.
 */
package app.analytics.events;

public final class NewsroomScreen extends ScreenEvent {
    public NewsroomScreen() {
        super("newsroom", null);
    }
}
