/*
 * Screen event "newsroom_magazine_article", built with null parameters.
 */
package app.analytics.events;

public final class NewsroomMagazineArticleScreen extends ScreenEvent {
    public NewsroomMagazineArticleScreen() {
        super("newsroom_magazine_article", null);
    }
}
