/*
 * Screen event "newsroom_external_article", built with null parameters.
 */
package app.analytics.events;

public final class NewsroomExternalArticleScreen extends ScreenEvent {
    public NewsroomExternalArticleScreen() {
        super("newsroom_external_article", null);
    }
}
