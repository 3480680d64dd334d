/*
 * Screen event "newsroom_magazine", always sent without parameters.
 */
package app.analytics.events;

public final class NewsroomMagazineScreen extends ScreenEvent {
    public NewsroomMagazineScreen() {
        super("newsroom_magazine", null);
    }
}
